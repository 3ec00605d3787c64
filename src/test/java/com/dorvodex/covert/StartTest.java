/*
 * Starts the client through the Client helper in a fresh temporary folder and checks the config
 * files, the key mappings, the HUD's Coords line and the marks in tab-list rows.
 */
package com.dorvodex.covert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path dir;

    @Test
    void clientStartCreatesConfigsRegistersKeysAndDrawsHud() throws Exception {
        Client client = Client.start(dir);
        // Each of the six files must read back starting with a brace, so it opens as a JSON
        // object.
        for (String file : new String[] {"covert.json", "covertCoords.json", "covertHystats.json", "covertQueues.json", "covertWhatCanI.json", "covertSus.json"}) {
            assertTrue(client.config(file).startsWith("{"), file);
        }
        String keys = client.run("keys");
        // Counts the listed mappings in the covert:main category, where seven are expected.
        assertEquals(7, keys.lines().filter(line -> line.endsWith(" covert:main")).count(), keys);
        assertTrue(keys.contains("key mapping key.covert.menu 344 "), keys);
        assertTrue(keys.contains("key mapping key.covert.moveMods 96 "), keys);
        assertTrue(client.run("hud").contains("hud text 10,10 {#FFFFFFFF}Coords"));
    }

    @Test
    void anEmptyOrMalformedConfigFileLoadsTheDefaults() throws Exception {
        // The extra arguments pair file names with contents, and empty, cut-off and array-shaped
        // files must still let the HUD draw Coords.
        Client client = Client.start(dir, "covertCoords.json", "", "covertQueues.json", "{\"skipMaps\": tru", "covertHystats.json", "[]");
        assertTrue(client.run("hud").contains("hud text 10,10 {#FFFFFFFF}Coords"));
    }

    @Test
    void tabListShowsMarksThroughTheMixin() throws Exception {
        Client client = Client.start(dir, "covert.json", "{\"SuspicionTracker\": true}");
        // The commands run in order, so Alice is added before the tab list is drawn.
        String tab = client.run("player Alice", "tab");
        assertTrue(tab.contains("§r> §r[ ] Alice"), tab);
        assertTrue(tab.contains("§r[ ] Player123"), tab);
    }
}
