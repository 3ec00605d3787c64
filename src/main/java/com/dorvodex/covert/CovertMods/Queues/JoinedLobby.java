package com.dorvodex.covert.CovertMods.Queues;

import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.CovertClient;
import com.dorvodex.covert.Util.GamestateUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Decides on joining a lobby whether to leave it: true for a matched Skip Players group, false
 * for the player's own join, which checks Skip Maps and then Dead Lobby.
 */
public class JoinedLobby extends Thread {
    /**
     * How long a lobby may stay in pregame before Dead Lobby queues a new game.
     */
    public static long DEAD_LOBBY_WAIT_MILLIS = 60000;
    private final boolean skipPlayers;

    public JoinedLobby(boolean skipPlayers) {
        this.skipPlayers = skipPlayers;
    }

    @Override
    public void run() {
        Minecraft mc = Minecraft.getInstance();
        if (skipPlayers) {
            Queues.Queue();
        } else if (CovertConfigManager.queues.skipMaps && CovertConfigManager.queues.skipMapsList.contains(CovertClient.MapName)) {
            mc.showDebugChat(Component.literal("Skipping map " + CovertClient.MapName));
            Queues.Queue();
        } else if (CovertConfigManager.queues.deadLobby) {
            try {
                Thread.sleep(DEAD_LOBBY_WAIT_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
            if (GamestateUtil.gamestate.get().equals("pregame")) {
                mc.showDebugChat(Component.literal("Dead lobby"));
                Queues.Queue();
            }
        }
    }
}
