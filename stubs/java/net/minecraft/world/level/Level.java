/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.entity.player.Player;

public class Level {
    private final List<Player> players = new CopyOnWriteArrayList<>();

    public List<Player> players() {
        return players;
    }

    public void addPlayer(Player player) {
        players.removeIf(other -> other.getUUID().equals(player.getUUID()));
        players.add(player);
    }

    public Player getPlayerByUUID(UUID uuid) {
        for (Player player : players) if (player.getUUID().equals(uuid)) return player;
        return null;
    }
}
