/*
 * Keeps the latest Murder Mystery stats in a static map that starts with zeroed doubles. Each call
 * starts a fresh UpdatePlayerStats thread, which swaps in a new map.
 */
package com.dorvodex.covert.CovertMods.Hystats;

import com.dorvodex.covert.Covert;

import java.util.Map;

public class Hystats {

    public static Map<String,Object> murderMysteryMap = Map.ofEntries(
            Map.entry("kills", 0.0d),
            Map.entry("coins", 0.0d),
            Map.entry("deaths", 0.0d),
            Map.entry("games", 0.0d),
            Map.entry("wins", 0.0d));

    public static void UpdatePlayerStats() {
       new UpdatePlayerStats().start();
    }

    public static void logFetchError(){
        Covert.LOGGER.info("Error with retrieving data for Hystats");
    }
}
