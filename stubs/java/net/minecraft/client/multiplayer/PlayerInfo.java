/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;
import net.minecraft.world.scores.PlayerTeam;

/**
 * Game mode starts as ADVENTURE here, where the game's PlayerInfo starts at SURVIVAL.
 */
public class PlayerInfo {
    private final GameProfile profile;
    private GameType gameMode = GameType.ADVENTURE;
    private Component tabListDisplayName;

    public PlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile getProfile() {
        return profile;
    }

    public PlayerTeam getTeam() {
        return Minecraft.getInstance().getConnection().scoreboard().getPlayersTeam(profile.name());
    }

    public GameType getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
    }

    public Component getTabListDisplayName() {
        return tabListDisplayName;
    }

    public void setTabListDisplayName(Component tabListDisplayName) {
        this.tabListDisplayName = tabListDisplayName;
    }
}
