/*
 * Checks the chat-driven features end to end: each test starts a client in its own temporary
 * folder through Client, optionally writes config files first, feeds console lines such as
 * scoreboard, chat and say, and compares what the client printed. Emote replacement, Auto GG, role
 * messages, game-state tracking and the dev commands are covered in turn.
 */
package com.dorvodex.covert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.launch.Launcher;

class ChatTest {
    /**
     * Sidebar rows are separated by pipes; the title is row 0 and row 1 ends in the server id
     * m123AB, which .d serverid and .d score 1 later echo.
     */
    static final String SCOREBOARD = "scoreboard MURDER MYSTERY|12/16/26  m123AB||";
    /**
     * Chat line whose text is the title padded with leading spaces.
     */
    static final String GAME_END = "chat                              MURDER MYSTERY";
    static final String RULE = "chat -----------------------------------------------------";
    /** The player's own join line and the reply to the /p list it sends. */
    static final String[] JOIN_ALONE = {"chat Player123 has joined (1/16)!", RULE, "chat You are not currently in a party.", RULE};

    @TempDir
    Path dir;

    @Test
    void emotesAreReplacedOnlyWhileOn() throws Exception {
        // No config file is written here, so this shows Emotes is on by default.
        assertEquals("chat sent: hi ❤ ¯\\_(ツ)_/¯\n", Client.start(dir.resolve("on")).run("say hi <3 :shrug:"));
        Client off = Client.start(dir.resolve("off"), "covert.json", "{\"Emotes\": false}");
        assertEquals("chat sent: hi <3\n", off.run("say hi <3"));
    }

    @Test
    void autoGgAlternatesPerServerWhileBackupIsOn() throws Exception {
        Client client = Client.start(dir.resolve("on"), "covert.json", "{\"AutoGG\": true, \"AutoGGBackup\": true}");
        String first = client.run(SCOREBOARD, GAME_END, GAME_END);
        // With the backup on, the first game end on a server sends the lowercase message and the
        // second the uppercase one.
        assertTrue(first.indexOf("command: /ac gg") < first.indexOf("command: /ac GG"), first);
        // A different server id starts over with the lowercase message.
        String otherServer = client.run("scoreboard MURDER MYSTERY|12/16/26  m9ZZ||", GAME_END);
        assertTrue(otherServer.contains("command: /ac gg"), otherServer);
        Client off = Client.start(dir.resolve("off"), "covert.json", "{\"AutoGG\": true, \"AutoGGBackup\": false}");
        String out = off.run(SCOREBOARD, GAME_END, GAME_END);
        // With the backup off, both game ends send the lowercase message and the uppercase one
        // never appears.
        assertEquals(2, out.lines().filter(line -> line.equals("command: /ac gg")).count(), out);
        assertFalse(out.contains("/ac GG"), out);
    }

    @Test
    void roleMessageIsSentForTheScoreboardRoleWhenItsToggleIsOn() throws Exception {
        Client client = Client.start(dir, "covert.json", "{\"WhatCanI\": true}",
                "covertWhatCanI.json", "{\"innocent\": true, \"innocentMessage\": \"I am innocent\", \"detective\": false, \"detectiveMessage\": \"det\"}");
        // The role comes from the sidebar's "Role:" row and the message goes out when the sword is
        // received.
        String out = client.run(SCOREBOARD + "Role: Innocent|", "chat You have received your sword!");
        assertTrue(out.contains("command: /ac I am innocent"), out);
        out = client.run(SCOREBOARD + "Role: Detective|", "chat You have received your sword!");
        // The detective toggle is off, so no /ac message is sent for that role.
        assertFalse(out.contains("command: /ac"), out);
    }

    @Test
    void gameStateMapRoleAndServerFollowTheServerLines() throws Exception {
        Client client = Client.start(dir, "covert.json", "{\"Queues\": false}");
        assertTrue(client.run(SCOREBOARD + "Map: Archives|", "chat Player123 joined the lobby!", "say .d gamestate").endsWith("debug chat: lobby\n"));
        // The player's own join line followed by the party-list reply moves the state from lobby
        // to pregame.
        assertTrue(client.run(JOIN_ALONE[0], JOIN_ALONE[1], JOIN_ALONE[2], JOIN_ALONE[3], "say .d gamestate").endsWith("debug chat: pregame\n"));
        assertTrue(client.run("chat Teaming with the Murderer is not allowed!", "say .d gamestate").contains("debug chat: presword"));
        // The sword message both sets the game state and leaves the sidebar role readable through
        // .d role.
        String game = client.run(SCOREBOARD + "Role: Murderer|", "chat The Murderer has received their sword!", "say .d gamestate", "say .d role");
        assertTrue(game.contains("debug chat: game\n") && game.contains("debug chat: Murderer is your role"), game);
        String end = client.run(GAME_END, "say .d gamestate", "say .d serverid", "say .d score 1");
        assertTrue(end.contains("debug chat: gameend\ndebug chat: m123AB\ndebug chat: 12/16/26  m123AB"), end);
        StringBuilder longSidebar = new StringBuilder("scoreboard MURDER MYSTERY");
        // Builds a 20-row sidebar to check that a row as deep as 19 is still read.
        for (int line = 1; line <= 20; line++) longSidebar.append("|Line ").append(line);
        assertTrue(client.run(longSidebar.toString(), "say .d score 19").endsWith("debug chat: Line 19\n"));
    }

    @Test
    void devCommandsAnswerDevsOnlyAndDotLinesAreNeverSent() throws Exception {
        String help = Client.start(dir.resolve("dev")).run("say .d help");
        assertTrue(help.startsWith("debug chat: Dev Commands"), help);
        // Same UUID as the default player but another name; changing only the name is enough for
        // the dev commands to print nothing.
        Client player = Client.startAs("Steve", Launcher.DEFAULT_UUID, dir.resolve("player"));
        // Neither the dev command nor the other dot-prefixed line reaches chat, so the output is
        // empty.
        assertEquals("", player.run("say .d help", "say .anything"));
    }
}
