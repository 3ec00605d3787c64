package com.dorvodex.covert.CovertMods.Queues;

import net.minecraft.client.Minecraft;

public class Queues {
    /**
     * Queues a new classic game, unless a queue was sent within the cooldown: then it is sent when
     * the cooldown ends.
     */
    public static synchronized void Queue() {
        if (CooldownManager.cooldown) {
            CooldownManager.queuedQueue = true;
            return;
        }
        directQueue();
        CooldownManager.cooldown = true;
        new CooldownManager().start();
    }

    public static void directQueue() {
        Minecraft.getInstance().getConnection().sendCommand("play murder_classic");
    }
}
