/*
 * Checks the party-list capture and the suspicion tracker: the /p list reply is hidden from chat
 * while its names are collected, the sus key cycles the mark of the player looked at, and the
 * tab-list selection moves, wraps, marks and resets. A last test checks the HUD model's spin speed
 * set through its settings screen.
 */
package com.dorvodex.covert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PartyAndSuspicionTest {
    /**
     * Turns Coords and Queues off so only the tracker's output is compared.
     */
    static final String TRACKER = "{\"SuspicionTracker\": true, \"Coords\": false, \"Queues\": false}";

    @TempDir
    Path dir;

    @Test
    void partyListReplyIsHiddenAndItsNamesCollected() throws Exception {
        Client client = Client.start(dir, "covert.json", "{\"Queues\": false}");
        String out = client.run("scoreboard MURDER MYSTERY|12/16/26  m1||Map: Archives|", "chat Player123 has joined (1/16)!", ChatTest.RULE,
                "chat Party Members (4)", "chat Party Leader: [MVP+] Player123 ●", "chat Party Moderators: [VIP] Carl ● Dan ●",
                "chat Party Members: [MVP++] Alice ●", ChatTest.RULE, "chat Bob: hi", "say .d p list");
        // Everything between the rule lines is hidden; names lose their ranks and dot markers and
        // keep the order leader, moderators, members.
        assertEquals("command: /p list\nchat: Player123 has joined (1/16)!\nchat: Bob: hi\ndebug chat: [Player123, Carl, Dan, Alice]\n", out);
        out = client.run("chat Player123 has joined (1/16)!", ChatTest.RULE, "chat You are not currently in a party.", ChatTest.RULE, "say .d p list");
        // A player not in a party collects only their own name, and the reply stays hidden.
        assertTrue(out.endsWith("debug chat: [Player123]\n"), out);
        assertFalse(out.contains("not currently"), out);
    }

    @Test
    void susKeyCyclesThePlayerLookedAt() throws Exception {
        Client client = Client.start(dir, "covert.json", TRACKER);
        // Alice is 20 blocks along Z and Bob 5 along X; a yaw of 0 faces Alice.
        client.run("player Alice 0 64 20", "player Bob 5 64 0", "look 0 0");
        assertEquals("debug chat: §a[X] Alice\n", client.run("key key.covert.sus"));
        assertEquals("debug chat: §c[X] Alice\n", client.run("key key.covert.sus"));
        // Three presses go green mark, red mark, then unmarked.
        assertEquals("debug chat: §r[ ] Alice\n", client.run("key key.covert.sus"));
        // Facing away from both players, the key prints nothing.
        assertEquals("", client.run("look 180 0", "key key.covert.sus"));
    }

    @Test
    void tabSelectionWrapsCyclesMarksAndResetsOnANewLobby() throws Exception {
        Client client = Client.start(dir, "covert.json", TRACKER);
        client.run("player Alice", "player Bob");
        // One press up from the first row wraps to Player123's row.
        String tab = client.run("key key.covert.tabSelUp", "tab");
        assertTrue(tab.contains("§r> §r[ ] Player123") && tab.contains("§r[ ] Alice"), tab);
        tab = client.run("key key.covert.tabSel", "key key.covert.tabSel", "key key.covert.tabSelDown", "tab", "key key.covert.tabSel", "tab");
        // Two presses on Player123 leave the red mark; moving down and pressing once gives Alice
        // the green one.
        assertTrue(tab.contains("§r> §a[X] Alice") && tab.contains("§c[X] Player123"), tab);
        tab = client.run("scoreboard MURDER MYSTERY|12/16/26  m1||", "chat Player123 joined the lobby!", "tab");
        // Joining a new lobby clears the marks and puts the selection back on the first row.
        assertTrue(tab.contains("§r> §r[ ] Alice") && tab.contains("§r[ ] Player123"), tab);
    }

    @Test
    void tabSelectionWrapsWithinTheEightyRowsShown() throws Exception {
        Client client = Client.start(dir, "covert.json", TRACKER);
        for (int i = 10; i < 90; i++) client.run("player P" + i);
        String tab = client.run("key key.covert.tabSelUp", "tab");
        // With 81 players only 80 rows are shown, so wrapping up lands on P89 rather than the 81st
        // player.
        assertTrue(tab.contains("§r> §r[ ] P89"), tab);
    }

    @Test
    void hudModelSpinsAtTheSetSpeedAndABadSpeedKeepsTheOldOne() throws Exception {
        Client client = Client.start(dir, "covert.json", TRACKER, "covertSus.json", "{\"HudPlayer\": true, \"rotationSpeed\": 20}");
        String hud = client.run("hud", "hud");
        // A speed of 20 turns the body 2 degrees per HUD frame, from 182 to 184.
        assertTrue(hud.contains("entity Player123 box 10,10 to 60,90 scale 30 bodyRot 182.0\nhud entity Player123 box 10,10 to 60,90 scale 30 bodyRot 184.0"), hud);
        client.run("key key.covert.menu", "click 5", "type 3 fast", "close", "close");
        // "fast" is not a number, so the saved speed stays 20.
        assertTrue(client.config("covertSus.json").contains("\"rotationSpeed\": 20"));
        client.run("key key.covert.menu", "click 5", "type 3 50", "close", "close");
        // A speed of 50 adds 5 per frame, taking 184 to 189.
        assertTrue(client.run("hud").contains("bodyRot 189.0"));
    }
}
