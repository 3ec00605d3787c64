/*
 * Holds the current party as a list of names, seeded with the local player's own name.
 * updateParty() clears the list, raises hidePList and sends the "p list" command. allPlayersDead()
 * scans the online players for party names.
 */
package com.dorvodex.covert.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

public class PartyUtil {
    public static List<String> party = List.of(Minecraft.getInstance().getUser().getName());
    public static boolean hidePList = false;
    public static boolean inParty(){
        // A party needs more than one name. Both the one-name seed and the list emptied by
        // updateParty() give false.
        return party.size() > 1;
    }
    public static void updateParty(){
        // A mutable ArrayList replaces the List.of seed, which cannot be added to, so names can be
        // appended later.
        party = new ArrayList<>();
        hidePList = true;

        Minecraft mc = Minecraft.getInstance();
        mc.getConnection().sendCommand("p list");
    }
    public static boolean allPlayersDead(){
        Minecraft mc = Minecraft.getInstance();
        // With no connection the scan is skipped entirely.
        if (mc.getConnection() != null) {
            Collection<PlayerInfo> players = mc.getConnection().getListedOnlinePlayers();
            for (PlayerInfo player : players) {
                String username = player.getProfile().name();
                if (party.contains(username)) {
                    // Debug output of each party member's tab entry
                    Component tabName = player.getTabListDisplayName();
                    String displayName = tabName != null ? tabName.getString() : "no display set";
                    mc.showDebugChat(Component.literal("Username: " + username + " | Display: " + displayName));
                }
            }
        }
        return true;
    }
}
