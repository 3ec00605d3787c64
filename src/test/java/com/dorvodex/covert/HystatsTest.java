/*
 * Checks the stats HUD against the stub API: the figures fetched with the key, per-map figures
 * after joining a map, what happens on a refused key or a player with no stats, and the locally
 * kept winstreak. Each test starts its own client, and "wait" lets background fetches finish
 * before the HUD is read.
 */
package com.dorvodex.covert;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HystatsTest {
    /**
     * Turns Coords and Queues off so their HUD lines and queue commands stay out of the output
     * being checked.
     */
    static final String ON = "{\"Hystats\": true, \"Coords\": false, \"Queues\": false}";

    @TempDir
    Path dir;

    @Test
    void statsAndMapStatsComeFromTheApiWithTheKey() throws Exception {
        Client client = Client.start(dir, "covert.json", ON, "covertHystats.json", "{\"key\": \"" + Client.KEY + "\", \"mapStatsToggle\": true}");
        String hud = client.run("wait", "hud");
        for (String line : new String[] {"Kills: {#FFAAFFAA}120", "Wins: {#FFAAFFAA}75", "Tokens: {#FFAAFFAA}35210", "K/D: {#FFAAFFAA}2.5", "W/L: {#FFAAFFAA}0.6"}) {
            assertTrue(hud.contains(line), line + " in " + hud);
        }
        // No map name is drawn before any map has been joined.
        assertFalse(hud.contains("ARCHIVES"), hud);
        hud = client.run("scoreboard MURDER MYSTERY|12/16/26  m1||Map: Archives|", "chat Player123 has joined (1/16)!", "hud");
        // With mapStatsToggle on, joining Archives draws the map's name in upper case.
        assertTrue(hud.contains("text 10,152 {#FFFFFFFF}ARCHIVES"), hud);
        // Map figures show their gap from the overall ones: K/D 3.0 against 2.5 gives +0.5, W/L
        // 1.0 against 0.6 gives +0.4.
        assertTrue(hud.contains("K/D: {#FFAAFFAA}3.0(+0.5)") && hud.contains("W/L: {#FFAAFFAA}1.0(+0.4)"), hud);
    }

    @Test
    void aRefusedKeyIsLoggedAndTheHudKeepsItsFigures() throws Exception {
        Client client = Client.start(dir, "covert.json", ON, "covertHystats.json", "{\"key\": \"" + Client.KEY + "\"}");
        client.run("wait");
        // Opens the menu, presses Hystats' settings button, types a new key into widget 2 and "zz"
        // into widget 6, closes and waits for the refused fetch to be logged.
        String log = client.log("key key.covert.menu", "click 11", "type 2 not-the-key", "type 6 zz", "close", "wait");
        assertTrue(log.contains("Error with retrieving data for Hystats"), log);
        // The new key is saved even though the API refused it.
        assertTrue(client.config("covertHystats.json").contains("\"key\": \"not-the-key\""));
        // The HUD keeps the kill count from the earlier successful fetch.
        assertTrue(client.run("hud").contains("Kills: {#FFAAFFAA}120"));
    }

    @Test
    void aPlayerWithoutMurderMysteryStatsKeepsTheHudFigures() throws Exception {
        Client client = Client.startAs("Newcomer", UUID.fromString("0f1e2d3c-4b5a-4978-8695-a4b3c2d1e0f9"), dir, "covert.json", ON, "covertHystats.json", "{\"key\": \"" + Client.KEY + "\"}");
        // A player the stub has no Murder Mystery stats for shows zero kills.
        assertTrue(client.run("wait", "hud").contains("Kills: {#FFAAFFAA}0"));
    }

    @Test
    void winstreakCountsWinsForTheRoleAndResetsOnDeathOrLoss() throws Exception {
        Client client = Client.start(dir, "covert.json", ON);
        String innocent = "scoreboard MURDER MYSTERY|12/16/26  m1||Role: Innocent|";
        String sword = "chat You have received your sword!";
        client.run(innocent, sword, "chat Winner: PLAYERS", sword, "chat Winner: PLAYERS");
        // Two innocent wins in a row give a streak of 2.
        assertTrue(client.run("hud").contains("Winstreak: {#FFAAFFAA}2"));
        client.run("scoreboard MURDER MYSTERY|12/16/26  m1||Role: Murderer|", sword, "chat Winner: PLAYERS");
        // The same winner line while the role is Murderer counts as a loss and drops the streak
        // from 2 to 0.
        assertTrue(client.run("hud").contains("Winstreak: {#FFAAFFAA}0"));
        client.run(innocent, sword, "chat YOU DIED! The Murderer killed you.", "chat Winner: PLAYERS");
        // Dying counts as a loss even though the players then win, taking the streak from 0 down
        // to -1.
        assertTrue(client.run("hud").contains("Winstreak: {#FFAAFFAA}-1"));
        // The streak is also written to covertHystats.json.
        assertTrue(client.config("covertHystats.json").contains("\"winstreakCount\": -1"));
    }
}
