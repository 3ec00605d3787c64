package com.dorvodex.covert.CovertMods.Queues;

/**
 * Runs the cooldown after a queue, then sends a queue that was asked for meanwhile.
 */
public class CooldownManager extends Thread {
    public static final long COOLDOWN_MILLIS = 3000;
    public static volatile boolean cooldown = false;
    public static volatile boolean queuedQueue = false;

    @Override
    public void run() {
        try {
            Thread.sleep(COOLDOWN_MILLIS);
        } catch (InterruptedException e) {
            return;
        }
        synchronized (Queues.class) {
            cooldown = false;
            if (queuedQueue) {
                queuedQueue = false;
                Queues.Queue();
            }
        }
    }
}
