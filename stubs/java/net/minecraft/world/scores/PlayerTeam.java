/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.world.scores;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class PlayerTeam {
    private final String name;
    private ChatFormatting color = ChatFormatting.RESET;
    private Component playerPrefix = Component.literal("");
    private Component playerSuffix = Component.literal("");
    private final Set<String> players = ConcurrentHashMap.newKeySet();

    /**
     * Takes only a name, where the game's constructor also takes the owning scoreboard.
     */
    public PlayerTeam(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public TeamColor getColor() {
        return new TeamColor(color);
    }

    public void setColor(ChatFormatting color) {
        this.color = color;
    }

    public Component getPlayerPrefix() {
        return playerPrefix;
    }

    public void setPlayerPrefix(Component prefix) {
        this.playerPrefix = prefix;
    }

    public Component getPlayerSuffix() {
        return playerSuffix;
    }

    public void setPlayerSuffix(Component suffix) {
        this.playerSuffix = suffix;
    }

    public Set<String> getPlayers() {
        return players;
    }
}
