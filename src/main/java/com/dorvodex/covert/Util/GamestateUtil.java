/*
 * Shared game state: an atomically swapped string that starts as "lobby", and a plain role string
 * that starts empty.
 */
package com.dorvodex.covert.Util;

import java.util.concurrent.atomic.AtomicReference;

public class GamestateUtil {
    public static final AtomicReference<String> gamestate = new AtomicReference<>("lobby");
    public static String role = "";
}
