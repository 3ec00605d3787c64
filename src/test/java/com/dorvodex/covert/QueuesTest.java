/*
 * Checks when the Queues feature sends "/play murder_classic": the cooldown and a failed transfer,
 * a whole dead party, joins that match a skipped player group or map, a lobby that never starts,
 * high role chances on listed maps, and the settings list screens. Each test counts the exact
 * queue lines in the printed output.
 */
package com.dorvodex.covert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QueuesTest {
    static final String QUEUE = "command: /play murder_classic";
    static final String ARCHIVES = "scoreboard MURDER MYSTERY|12/16/26  m1||Map: Archives|";
    static final String COUNTDOWN = "chat The game starts in 10 seconds!";

    @TempDir
    Path dir;

    static long queues(String out) {
        // Counts only lines equal to the whole queue command.
        return out.lines().filter(QUEUE::equals).count();
    }

    static String queuesConfig(String fields) {
        // Dead Lobby is turned off so no timed requeue adds to the counts; extra fields must begin
        // with a comma.
        return "{\"deadLobby\": false" + fields + "}";
    }

    @Test
    void queuesWaitForTheCooldownButAFailedTransferRequeuesAtOnce() throws Exception {
        Client client = Client.start(dir, "covertQueues.json", queuesConfig(""));
        // The second request falls inside the cooldown, so only one queue is sent now.
        assertEquals(1, queues(client.run("say .q", "key key.covert.queue")));
        // A failed transfer queues again right away instead of waiting.
        assertEquals(1, queues(client.run("chat Something went wrong trying to send you to that server! If this keeps happening please report it! (mini1)")));
        // The request held during the cooldown is sent once it ends.
        assertEquals(1, queues(client.run("wait")));
        // A game end queues a new game.
        assertEquals(1, queues(client.run("scoreboard MURDER MYSTERY|12/16/26  m1||", "chat                              MURDER MYSTERY")));
    }

    @Test
    void partyDeadQueuesOnceNoPartyTeamIsWhite() throws Exception {
        Client client = Client.start(dir, "covertQueues.json", queuesConfig(""));
        client.run(ARCHIVES, "chat Player123 has joined (1/16)!", ChatTest.RULE, "chat Party Leader: [MVP+] Player123 ●",
                "chat Party Members: Alice ●", ChatTest.RULE, "team Alice WHITE", "team Player123 GRAY", "chat You have received your sword!");
        // While a party member is on the WHITE team, a tick sends no queue.
        assertEquals(0, queues(client.run("tick")));
        String dead = client.run("team Alice GRAY", "tick", "tick");
        assertTrue(dead.contains("debug chat: Party dead queue"), dead);
        // Once no party member is WHITE, one queue is sent even over two ticks.
        assertEquals(1, queues(dead));
    }

    @Test
    void joiningRequeuesForAListedPlayerGroupOrMap() throws Exception {
        // "alice, BOB" is one group; it matches regardless of case and only once every name in it
        // has joined.
        Client players = Client.start(dir.resolve("players"), "covertQueues.json", queuesConfig(", \"skipPlayers\": true, \"skipPlayersList\": [\"alice, BOB\"]"));
        // Alice alone is not the whole group, so no queue.
        assertEquals(0, queues(players.run(ARCHIVES, "player Alice", "chat Alice has joined (2/16)!", "wait")));
        String out = players.run("player Bob", "chat Bob has joined (3/16)!", "wait");
        assertTrue(out.contains("debug chat: Skipping player group alice, BOB"), out);
        assertEquals(1, queues(out));
        Client maps = Client.start(dir.resolve("maps"), "covertQueues.json", queuesConfig(", \"skipMaps\": true, \"skipMapsList\": [\"archives\"]"));
        // The listed "archives" matches the map Archives on the player's own join.
        assertEquals(1, queues(maps.run(ARCHIVES, "chat Player123 has joined (1/16)!", "wait")));
        // Gold Rush is not listed, so no queue.
        assertEquals(0, queues(maps.run("scoreboard MURDER MYSTERY|12/16/26  m2||Map: Gold Rush|", "chat Player123 has joined (1/16)!", "wait")));
    }

    @Test
    void deadLobbyRequeuesOnlyWhenTheGameHasNotStarted() throws Exception {
        // No queues config is written, so Dead Lobby runs with its default setting.
        Client client = Client.start(dir);
        // Shortens the 60-second wait to 1 second in this client's own copy of the class, so
        // "wait" covers it.
        client.setStatic("com.dorvodex.covert.CovertMods.Queues.JoinedLobby", "DEAD_LOBBY_WAIT_MILLIS", 1000L);
        String[] join = {ARCHIVES, "chat Player123 has joined (1/16)!", ChatTest.RULE, "chat You are not currently in a party.", ChatTest.RULE};
        client.run(join);
        String out = client.run("wait");
        assertTrue(out.contains("debug chat: Dead lobby"), out);
        assertEquals(1, queues(out));
        client.run(join);
        // The teaming warning moves the state past pregame, so the dead-lobby check sends nothing.
        assertEquals(0, queues(client.run("chat Teaming with the Murderer is not allowed!", "wait")));
    }

    @Test
    void likelyRoleQueuesOnHighChancesOnAListedMap() throws Exception {
        String listed = ", \"likelyRole\": true, \"roleMapsList\": [\"archives\"], \"murderSkipChance\": 30, \"detectiveSkipChance\": 30";
        Client client = Client.start(dir.resolve("on"), "covertQueues.json", queuesConfig(listed));
        // A detective chance of 30 equals the limit without passing it, and colour codes do not
        // stop the chances being read.
        assertEquals(0, queues(client.run(ARCHIVES, "actionbar §aMurderer Chance: 12% §7| §bDetective Chance: 30%", COUNTDOWN)));
        // Hollywood is not listed, so even a 45% murderer chance sends nothing.
        assertEquals(0, queues(client.run("scoreboard MURDER MYSTERY|12/16/26  m1||Map: Hollywood|", "actionbar Murderer Chance: 45% | Detective Chance: 1%", COUNTDOWN)));
        String high = client.run(ARCHIVES, "actionbar §aMurderer Chance: 12% §7| §bDetective Chance: 31%", COUNTDOWN);
        assertTrue(high.contains("debug chat: High role chance on Archives"), high);
        // 31% passes the 30% limit on a listed map and queues once at the countdown.
        assertEquals(1, queues(high));
        Client off = Client.start(dir.resolve("off"), "covertQueues.json", queuesConfig(listed.replace("\"likelyRole\": true", "\"likelyRole\": false")));
        assertEquals(0, queues(off.run(ARCHIVES, "actionbar Murderer Chance: 45% | Detective Chance: 1%", COUNTDOWN)));
    }

    @Test
    void listScreensAddEditAndRemoveLowercasedEntriesUpToTheCap() throws Exception {
        Client client = Client.start(dir);
        // Opens the Queues settings and its map list, types "Archives" into the first entry and
        // adds it.
        client.run("key key.covert.menu", "click 14", "click 3", "type 1 Archives", "click 2");
        String widgets = client.run("widgets");
        // The entry has been lowercased and now has its own remove button.
        assertTrue(widgets.contains("[1] EditBox \"\" = archives") && widgets.contains("[3] ImageButton \"Remove\""), widgets);
        client.run("type 2 Gold Rush", "click 4", "click 4");
        // The list is saved in the order the entries were added.
        assertTrue(client.config("covertQueues.json").contains("\"skipMapsList\": [\n    \"archives\",\n    \"gold rush\"\n  ]"));
        for (int entries = 2; entries < 10; entries++) {
            // Each press adds one entry, whose add button moves down a widget each time.
            client.run("click " + (entries + 2));
        }
        widgets = client.run("widgets");
        // At ten entries the add button is gone.
        assertTrue(widgets.contains("[10] EditBox") && !widgets.contains("Add map"), widgets);
        client.run("close", "click 13", "type 2 ", "type 5 40", "close");
        String config = client.config("covertQueues.json");
        // Clearing the murder chance leaves 30 saved, while 40 is saved as the detective chance.
        assertTrue(config.contains("\"murderSkipChance\": 30") && config.contains("\"detectiveSkipChance\": 40"), config);
    }
}
