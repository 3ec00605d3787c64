/* Stand-in for the Minecraft client: written from the mod's own calls so it runs without the game. */
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.world.scores.Scoreboard;

/** The connection to the server: what the client sends is printed. */
public class ClientPacketListener {
    private final Scoreboard scoreboard = new Scoreboard();
    private final Map<String, PlayerInfo> players = new ConcurrentHashMap<>();

    public Scoreboard scoreboard() {
        return scoreboard;
    }

    public Collection<PlayerInfo> getListedOnlinePlayers() {
        return players.values();
    }

    public void addPlayer(PlayerInfo info) {
        players.put(info.getProfile().name(), info);
    }

    public void sendCommand(String command) {
        Minecraft.getInstance().out.accept("command: /" + command);
    }

    public void sendChat(String message) {
        Minecraft.getInstance().out.accept("chat sent: " + message);
    }
}
