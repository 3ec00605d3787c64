/*
 * Checks the menu screens: toggles that save at once, settings screens that close back to the
 * menu, dragging the coords box in the move screen, and the coords HUD text with colours changed
 * through its settings screen.
 */
package com.dorvodex.covert;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuTest {
    @TempDir
    Path dir;

    @Test
    void menuTogglesSaveAndSettingsReturnToTheMenu() throws Exception {
        Client client = Client.start(dir);
        assertTrue(client.run("key key.covert.menu").contains("screen: ModMenu"));
        // Widgets are numbered from 0 with three per menu row (label, toggle, settings), so 4 is
        // the Suspicion Tracker toggle and 2 is Auto GG's settings button.
        String flipped = client.run("click 4", "widgets");
        assertTrue(flipped.contains("\"Suspicion Tracker: ON\""), flipped);
        // The flip is already saved to covert.json before the menu is closed.
        assertTrue(client.config("covert.json").contains("\"SuspicionTracker\": true"));
        assertTrue(client.run("click 2").contains("screen: AutoGGSettings \"Auto GG\""));
        assertTrue(client.run("close").contains("screen: ModMenu"));
        // The menu was opened from no screen, so closing it leaves none open.
        assertTrue(client.run("close").contains("screen: none"));
    }

    @Test
    void dragMovesTheCoordsBoxAndClosingSavesIt() throws Exception {
        Client client = Client.start(dir);
        assertTrue(client.run("key key.covert.moveMods").contains("screen: moveMods"));
        // Dragging from 15,15 to 105,55 moves the box by 90,40 to 100,50; the drag after the
        // release does not move it.
        client.run("drag 15 15", "drag 105 55", "release 105 55", "drag 300 300", "close");
        String coords = client.config("covertCoords.json");
        assertTrue(coords.contains("\"x\": 100") && coords.contains("\"y\": 50"), coords);
    }

    @Test
    void coordsHudShowsPositionAndDirectionInTheSetColours() throws Exception {
        Client client = Client.start(dir);
        String hud = client.run("pos 12.4 70 -3.6 90 0", "hud");
        // X 12.4 is shown as 12 and Z -3.6 as -4; each HUD line is 9 pixels below the one before.
        assertTrue(hud.contains("text 10,19 {#FFFFAAAA}X: {#FFAAFFAA}12"), hud);
        assertTrue(hud.contains("text 10,37 {#FFFFAAAA}Z: {#FFAAFFAA}-4"), hud);
        // A yaw of 90 is shown as W.
        assertTrue(hud.contains("text 10,46 {#FFFFAAAA}DIR: {#FFAAFFAA}W"), hud);
        // Widget 8 is Coords' settings button; the title colour is set to FF00FF00 and widget 4 is
        // cleared before both screens close.
        client.run("key key.covert.menu", "click 8", "type 2 FF00FF00", "type 4 ", "close", "close");
        assertTrue(client.run("hud").contains("text 10,10 {#FF00FF00}Coords"));
        String coords = client.config("covertCoords.json");
        // -16711936 is 0xFF00FF00 as a signed int; the cleared key colour keeps -21846, which is
        // 0xFFFFAAAA, the key colour the HUD drew before.
        assertTrue(coords.contains("\"titleColor\": -16711936") && coords.contains("\"keyColor\": -21846"), coords);
    }
}
