/*
 * Client entry point for a Murder Mystery helper: it loads the configs, registers key bindings, a
 * HUD layer and three chat hooks, and then works entirely through those callbacks. The tick
 * handler turns key presses into screens, queue calls and suspicion marks, and requeues when the
 * party looks dead. The incoming chat hook parses server lines to move GamestateUtil.gamestate
 * through lobby, pregame, presword, game and gameend. On those lines it also records the party,
 * role, map, server id and win streak. The outgoing hook swaps emote codes and keeps dot commands
 * local, while render reads the shared static state (SusPlayer, PlayerModelRotation, MapName,
 * Hystats data) to draw coordinates, stats and a spinning player model.
 */
package com.dorvodex.covert;

import com.dorvodex.covert.Configs.CoordsConfig;
import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.Configs.HystatsConfig;
import com.dorvodex.covert.Configs.QueuesConfig;
import com.dorvodex.covert.Configs.SusConfig;
import com.dorvodex.covert.Configs.WhatCanIConfig;
import com.dorvodex.covert.CovertMods.Hystats.Hystats;
import com.dorvodex.covert.CovertMods.Queues.CooldownManager;
import com.dorvodex.covert.CovertMods.Queues.JoinedLobby;
import com.dorvodex.covert.CovertMods.Queues.Queues;
import com.dorvodex.covert.CovertMods.Suspicion.SusMod;
import com.dorvodex.covert.GUI.ModMenu;
import com.dorvodex.covert.GUI.moveMods;
import com.dorvodex.covert.Util.GamestateUtil;
import com.dorvodex.covert.Util.GuiAccess;
import com.dorvodex.covert.Util.PartyUtil;
import com.dorvodex.covert.Util.ScoreboardUtil;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.TeamColor;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class CovertClient implements ClientModInitializer {
    /**
     * Names allowed to run the .d debug commands in the outgoing chat hook; a name starting with
     * "Player" is allowed there too.
     */
    public static final List<String> devs = new ArrayList<>(Arrays.asList("ExampleDevOne", "ExampleDevTwo"));
    /**
     * Emote codes typed in chat; each is replaced by the entry at the same index in emoteLoopUp,
     * so the two lists must keep the same length and order. For example ":shrug:" at index 6
     * becomes the shrug face at index 6.
     */
    public static final List<String> emoteTable = new ArrayList<>(Arrays.asList("<3", ":star:", ":yes:", ":no:", ":java:", ":arrow:", ":shrug:", ":tableflip:", "o/", ":123:", ":totem:", ":typing:", ":maths:", ":snail:", ":thinking:", ":gimme:", ":wizard:", ":pvp:", ":peace:", ":oof:", ":puffer:", ":dj:", ":dog:", "^_^", ":dab:", ":cute:", "h/", ":snow:", "^-^", ":cat:", ":sloth:", ":yey:"));
    /**
     * Replacement text matched to emoteTable by index; some entries, such as "^_^" and "^-^", map
     * to themselves.
     */
    public static final List<String> emoteLoopUp = new ArrayList<>(Arrays.asList("❤", "✮", "✔", "✖", "☕", "➜", "¯\\_(ツ)_/¯", "(╯°□°）╯︵ ┻━┻", "( ﾟ◡ﾟ)/", "123", "☉_☉", "✎...", "√(π+x)=L", "@'-'", "(0.o?)", "༼つ◕_◕༽つ", "('-')⊃━☆ﾟ.*･｡ﾟ", "⚔", "✌", "OOF", "<('O')>", "ヽ(⌐■_■)ノ♬", "(ᵔᴥᵔ)", "^_^", "<o/", "(✿◠‿◠)", "ヽ(^◇^*)/", "☃", "^-^", "= ＾● ⋏ ●＾ =", "(・⊝・)", "ヽ (◕◡◕) ﾉ"));
    /**
     * Per server id, true when the primary gg message was the last one sent on that server;
     * Hashtable rejects null keys and values.
     */
    public static final Dictionary<String, Boolean> ggServerList = new Hashtable<>();
    public String ServerID;
    /**
     * Bindings are registered in onInitializeClient and polled at the end of each client tick;
     * queue and sus have no default key.
     */
    private static KeyMapping openModsKey;
    private static KeyMapping moveModsKey;
    private static KeyMapping queueKey;
    private static KeyMapping susKey;
    private static KeyMapping tabSelUp;
    private static KeyMapping tabSelDown;
    private static KeyMapping tabSel;
    /**
     * Player entity made only for the HUD model, reused frame after frame until the world or the
     * tracked profile changes.
     */
    private static RemotePlayer staticDummy;
    /**
     * Set to true on every tick of the party-dead check and cleared when a party member's team is
     * still white.
     */
    private boolean doQueuePartyDead = true;
    /**
     * Player whose model the HUD shows and whom the tab select key marks; render sets it to the
     * local player while it is null.
     */
    public static Player SusPlayer;
    public static GameProfile SusPlayerProfile;
    /**
     * Body yaw offset in degrees added to the HUD model; render advances it each frame and the tab
     * keys reset it to -15.
     */
    public static float PlayerModelRotation;
    /**
     * Set by a YOU DIED line and cleared on joining a game or the lobby, so a later Winner line in
     * the same game does not also count toward the streak.
     */
    private boolean DiedThisGame;
    /**
     * Lowercased map name read from the scoreboard when the local player joins a game, used to
     * build the map stat keys in render.
     */
    public static String MapName = "";

    @Override
    public void onInitializeClient() {
        // Every config loads before anything reads CovertConfigManager.config, which the Hystats
        // check right below depends on.
        CovertConfigManager.load();
        HystatsConfig.load();
        CoordsConfig.load();
        QueuesConfig.load();
        WhatCanIConfig.load();
        SusConfig.load();
        // Stats are fetched once at startup when the stats HUD is on; render later reads them from
        // Hystats.murderMysteryMap.
        if (CovertConfigManager.config.Hystats) {Hystats.UpdatePlayerStats();}

        KeyMapping.Category category = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("covert", "main"));
        // Attached before the vanilla chat element, so chat draws over this HUD layer.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, Identifier.fromNamespaceAndPath("covert", "hud_ui"), CovertClient::render);
        openModsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.covert.menu", InputConstants.Type.KEYSYM, 344, category));
        moveModsKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.covert.moveMods", InputConstants.Type.KEYSYM, 96, category));
        queueKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.covert.queue", InputConstants.Type.KEYSYM, InputConstants.KEY_UNKNOWN, category));
        tabSelUp = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.covert.tabSelUp", InputConstants.Type.KEYSYM, InputConstants.KEY_UP, category));
        tabSelDown = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.covert.tabSelDown", InputConstants.Type.KEYSYM, InputConstants.KEY_DOWN, category));
        tabSel = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.covert.tabSel", InputConstants.Type.KEYSYM, InputConstants.KEY_RIGHT, category));
        susKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.covert.sus", InputConstants.Type.KEYSYM, InputConstants.KEY_UNKNOWN, category));

        // Runs once per client tick, after the game's own tick; all key handling and the
        // party-dead requeue happen here.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
    // Without a connection there is no world or player yet, so the handler does nothing; the code
    // below uses mc.player and the scoreboard without further checks.
    if (Minecraft.getInstance().getConnection() == null) return;

    Minecraft mc = Minecraft.getInstance();
    // consumeClick returns true once per queued press, so each while loop drains every press since
    // the last tick; two quick presses open the menu twice.
    while (openModsKey.consumeClick()) {
        client.gui.setScreen(new ModMenu(Component.literal("openMods"), null));
    }

    while (moveModsKey.consumeClick()) {
        client.gui.setScreen(new moveMods(Component.literal("openMods"), null));
    }

    while (queueKey.consumeClick()) {
        Queues.Queue();
    }

    // Down moves the tab cursor one entry down and up one entry up. Neither clamps, so tabLocation
    // can go below 0 or past the list, which the select key checks for. Both restart the model
    // spin at -15 degrees.
    while (tabSelDown.consumeClick()) {
        SusMod.tabLocation += 1;
        PlayerModelRotation = -15;
    }

    while (tabSelUp.consumeClick()) {
        SusMod.tabLocation -= 1;
        PlayerModelRotation = -15;
    }

    // Select acts only while the cursor is within 0 to size - 1 of the tab list and SusPlayer is
    // set. It marks SusPlayer by UUID, not the tab entry, cycling through three states: unmarked
    // goes to InnoList, InnoList moves to SusList, SusList goes back to unmarked.
    while (tabSel.consumeClick()) {
        if (mc.player.connection.getListedOnlinePlayers().size() > SusMod.tabLocation && SusMod.tabLocation >= 0 && SusPlayer != null) {
            String player = SusPlayer.getStringUUID();
            if (SusMod.SusList.contains(player)) {
                SusMod.SusList.remove(player);
            } else if (SusMod.InnoList.contains(player)) {
                SusMod.InnoList.remove(player);
                SusMod.SusList.add(player);
            } else {
                SusMod.InnoList.add(player);
            }
        }
    }

    // Same three-step cycle as the select key, but for the player under the crosshair, with a chat
    // line showing the new mark: "[ ]" when cleared, red "[X]" for suspicious, green "[X]" for
    // innocent.
    while (susKey.consumeClick()) {
        if (CovertConfigManager.config.SuspicionTracker) {
            // The ray runs 100 blocks from the camera eye along the view direction. The search box
            // is the camera's box swept along that ray and grown by 1 on every side. The last
            // argument is the squared reach, 100 * 100 = 10000, since getEntityHitResult compares
            // squared distances.
            double distance = 100;
            Entity camera = Minecraft.getInstance().getCameraEntity();
            Vec3 startPos = camera.getEyePosition(1);
            Vec3 endPos = startPos.add(camera.getViewVector(1).scale(distance));
            AABB searchBox = camera.getBoundingBox().expandTowards(camera.getViewVector(1).scale(distance)).inflate(1);
            // Spectators and entities that cannot be picked are left out of the hit test.
            EntityHitResult hit = ProjectileUtil.getEntityHitResult(camera, startPos, endPos, searchBox, entity -> !entity.isSpectator() && entity.isPickable(), distance * distance);
            if (hit != null && hit.getType() == HitResult.Type.ENTITY) {
                String player = "";
                Entity hitEntity = hit.getEntity();
                // Only players are marked; a hit on any other entity changes nothing and prints
                // nothing.
                if (hitEntity instanceof Player targetPlayer) {
                    player = targetPlayer.getStringUUID();
                    if (SusMod.SusList.contains(player)) {
                        SusMod.SusList.remove(player);
                        mc.showDebugChat(Component.literal("§r[ ] ").append(targetPlayer.getDisplayName()));
                    } else if (SusMod.InnoList.contains(player)) {
                        SusMod.InnoList.remove(player);
                        SusMod.SusList.add(player);
                        mc.showDebugChat(Component.literal("§c[X] ").append(targetPlayer.getDisplayName()));
                    } else {
                        SusMod.InnoList.add(player);
                        mc.showDebugChat(Component.literal("§a[X] ").append(targetPlayer.getDisplayName()));
                    }
                }
            }
        }
    }

    // Runs on every tick while in game with Queues and partyDead on. It first assumes the party is
    // dead, then clears that if any scoreboard team whose name is in PartyUtil.party has WHITE in
    // its colour name. For example, if no party member's team is white, a requeue follows.
    if (GamestateUtil.gamestate.get().equals("game") && CovertConfigManager.config.Queues && CovertConfigManager.queues.partyDead) {
        doQueuePartyDead = true;

        Scoreboard sb = mc.getConnection().scoreboard();
        ArrayList<String> teams = new ArrayList<>();
        for (PlayerTeam team : sb.getPlayerTeams()) {
            teams.add(team.getName() + " " + team.getColor().get().name());
            if (PartyUtil.party.contains(team.getName()) && team.getColor().get().name().contains("WHITE")) {
                doQueuePartyDead = false;
            }
        }

        // The requeue fires only while CooldownManager.cooldown is false; the teaming message in
        // the chat hook sets it back to false for the next game.
        if (doQueuePartyDead && !CooldownManager.cooldown) {
            mc.showDebugChat(Component.literal("Party dead queue"));
            Hystats.UpdatePlayerStats();
            Queues.Queue();
        }
    }
});

        // Returning true shows a message and false hides it. Private messages and lines whose
        // siblings carry those click prompts are shown at once, before any parsing.
        ClientReceiveMessageEvents.ALLOW_GAME.register((message, overlay) -> {
            if (message.getString().contains("From ") || message.getSiblings().toString().contains("Click here to view ") || message.getSiblings().toString().contains("Click to show social options for ")) {
                return true;
            }

            Minecraft mc = Minecraft.getInstance();
            // Colour codes are stripped so most checks below compare plain text; a few use
            // message.getString() instead.
            String raw = ChatFormatting.stripFormatting(message.getString());

            try {
                // Only lines received while the scoreboard title starts with MURDER MYSTERY drive
                // the game state. The branches form one else-if chain, so at most one runs per
                // line and their order matters. For example, the own-join check must come before
                // the generic join check.
                if (ScoreboardUtil.getScoreboardTitle().startsWith("MURDER MYSTERY")) {
                    if (raw.contains(mc.player.getName().getString() + " has joined (")) {
                        PartyUtil.updateParty();
                        DiedThisGame = false;
                        MapName = ScoreboardUtil.getScoreboardLine(3).replace("Map: ", "").toLowerCase();
                        GamestateUtil.gamestate.set("pregame");
                        if (CovertConfigManager.config.Queues) {
                            new JoinedLobby(false).start();
                        }
                    } else if (raw.contains(" has joined (") && CovertConfigManager.config.Queues && CovertConfigManager.queues.skipPlayers) {
                        Collection<PlayerInfo> AllOnlinePlayersTab = mc.getConnection().getListedOnlinePlayers();
                        List<String> AllOnlinePlayers = new ArrayList<>();
                        SusMod.InnoList = new ArrayList<>();
                        SusMod.SusList = new ArrayList<>();
                        SusMod.tabLocation = 0;
                        for (PlayerInfo player : AllOnlinePlayersTab) {
                            AllOnlinePlayers.add(player.getProfile().name().toLowerCase());
                        }

                        for (String playerGroup : CovertConfigManager.queues.skipPlayersList) {
                            int count = 0;
                            String[] playerGroupList = playerGroup.replace(" ", "").split(",");
                            for (String player : playerGroupList) {
                                if (AllOnlinePlayers.contains(player.toLowerCase())) {
                                    count++;
                                }
                            }

                            // count equals the group size only when every listed name was found,
                            // e.g. 2 of 2; 1 of 2 does nothing.
                            if (count == Arrays.stream(playerGroupList).count()) {
                                mc.showDebugChat(Component.literal("Skipping player group " + playerGroup));
                                new JoinedLobby(true).start();
                            }
                        }

                    } else if (PartyUtil.hidePList) {
                        // Collects party member names from the party list output and hides those lines from chat
                        if (message.getString().startsWith("-----------------------------------------------------")) {
                            // A dashed separator is always hidden, and capture ends only once at
                            // least one name has been collected. So, when the party starts empty,
                            // the separator above the names keeps capture on and the one below
                            // ends it. While hidePList is on, this branch takes any line that gets
                            // this far, so the later checks (game start, lobby join, sword, game
                            // end, death, winner) are skipped; lines with none of these prefixes
                            // are shown.
                            if (!PartyUtil.party.isEmpty()) {
                                PartyUtil.hidePList = false;
                            }
                            return false;
                        } else if (message.getString().startsWith("You are not currently in a party.")) {
                            // Not being in a party makes the party just the local user's name.
                            PartyUtil.party = List.of(Minecraft.getInstance().getUser().getName());
                            return false;
                        } else if (message.getString().startsWith("Party Members ")) {
                            return false;
                        } else if (message.getString().startsWith("Party Leader: ")) {
                            // The name is the last space-separated word once the prefix and " ●"
                            // are gone, so a rank in front is dropped, e.g. "[RANK] Name ●" gives
                            // "Name".
                            String[] player = message.getString().replace("Party Leader: ", "").replace(" ●", "").split(" ");
                            PartyUtil.party.add(player[player.length - 1]);
                            return false;
                        } else if (message.getString().startsWith("Party Moderators: ")) {
                            // Several names are separated by " ●", and each piece's last word is
                            // the name. For example, "[RANK] A ● B ●" splits into "[RANK] A" and "
                            // B", giving A and B.
                            for (String player : message.getString().replace("Party Moderators: ", "").split(" ●")) {
                                String[] NameParts = player.split(" ");
                                // A piece made only of spaces splits to an empty array, which this
                                // length check skips.
                                if (NameParts.length > 0) {
                                    PartyUtil.party.add(NameParts[NameParts.length - 1]);
                                }
                            }
                            return false;
                        } else if (message.getString().startsWith("Party Members: ")) {
                            for (String player : message.getString().replace("Party Members: ", "").split(" ●")) {
                                String[] NameParts = player.split(" ");
                                if (NameParts.length > 0) {
                                    PartyUtil.party.add(NameParts[NameParts.length - 1]);
                                }
                            }
                            return false;
                        }
                    } else if (raw.contains("The game starts in ")) {
                        // The role chances come from the action bar through the GuiAccess
                        // accessor; a null action bar becomes empty text, which fails the pattern.
                        Component actionbar = ((GuiAccess) mc.gui.hud).covert$getActionBarText();
                        String currentText = actionbar == null ? "" : ChatFormatting.stripFormatting(actionbar.getString());
                        // The pattern ignores case and needs both percentages. For "Murderer
                        // Chance: 12% Detective Chance: 40%", splitting on % gives "Murderer
                        // Chance: 12" and " Detective Chance: 40", and the text after ": " gives
                        // 12 and 40. A requeue needs either value strictly above its limit and the
                        // current map in roleMapsList.
                        if (CovertConfigManager.config.Queues && CovertConfigManager.queues.likelyRole && currentText.matches("(?i).*murderer chance: \\d+%.*detective chance: \\d+%.*")) {
                            int murChance = Integer.parseInt(currentText.split("%")[0].split(": ")[1]);
                            int detChance = Integer.parseInt(currentText.split("%")[1].split(": ")[1]);
                            if ((detChance > CovertConfigManager.queues.detectiveSkipChance || murChance > CovertConfigManager.queues.murderSkipChance) && CovertConfigManager.queues.roleMapsList.contains(ScoreboardUtil.getScoreboardLine(3).replace("Map: ", "").toLowerCase())) {
                                mc.showDebugChat(Component.literal("High role chance on " + ScoreboardUtil.getScoreboardLine(3).replace("Map: ", "")));
                                Queues.Queue();
                            }
                        }
                    } else if (raw.contains(mc.player.getName().getString() + " joined the lobby!")) {
                        DiedThisGame = false;
                        GamestateUtil.gamestate.set("lobby");
                        SusMod.InnoList = new ArrayList<>();
                        SusMod.SusList = new ArrayList<>();
                        SusMod.tabLocation = 0;
                    } else if (raw.contains("Teaming with the Murderer is not allowed!") || raw.contains("Teaming with the Detective/Innocents is not allowed!")) {
                        GamestateUtil.gamestate.set("presword");
                        CooldownManager.queuedQueue = false;
                        CooldownManager.cooldown = false;
                    } else if (raw.equals("The Murderer has received their sword!") || raw.equals("You have received your sword!")) {
                        GamestateUtil.gamestate.set("game");
                        SusMod.InnoList = new ArrayList<>();
                        SusMod.SusList = new ArrayList<>();
                        SusMod.tabLocation = 0;
                        GamestateUtil.role = ScoreboardUtil.getScoreboardLine(3).replace("Role: ", "");
                        if (CovertConfigManager.config.WhatCanI) {
                            if (CovertConfigManager.whatCanI.innocent && GamestateUtil.role.equals("Innocent")) {
                                mc.player.connection.sendCommand("ac " + CovertConfigManager.whatCanI.innocentMessage);
                            } else if (CovertConfigManager.whatCanI.detective && GamestateUtil.role.equals("Detective")) {
                                mc.player.connection.sendCommand("ac " + CovertConfigManager.whatCanI.detectiveMessage);
                            } else if (CovertConfigManager.whatCanI.murderer && GamestateUtil.role.equals("Murderer")) {
                                mc.player.connection.sendCommand("ac " + CovertConfigManager.whatCanI.murdererMessage);
                            }
                        }
                    } else if (raw.startsWith("                             MURDER MYSTERY")) {
                        GamestateUtil.gamestate.set("gameend");
                        SusMod.InnoList = new ArrayList<>();
                        SusMod.SusList = new ArrayList<>();
                        SusMod.tabLocation = 0;
                        ServerID = ScoreboardUtil.getScoreboardLine(1).split("  ")[1];
                        if (CovertConfigManager.config.AutoGG) {
                            try {
                                // A server id not seen yet makes get return null, and unboxing
                                // that throws; the catch below then treats it as a first game
                                // there. So while Backup is on each server alternates: primary gg
                                // message, then the backup, then the primary again. While it is
                                // off the primary is sent every time.
                                if (CovertConfigManager.config.AutoGGBackup && ggServerList.get(ServerID)) {
                                    ggServerList.put(ServerID, false);
                                    mc.player.connection.sendCommand("ac " + CovertConfigManager.config.ggMessageBackup);
                                } else {
                                    ggServerList.put(ServerID, true);
                                    mc.player.connection.sendCommand("ac " + CovertConfigManager.config.ggMessage);
                                }
                            } catch (Exception e) {
                                ggServerList.put(ServerID, true);
                                mc.player.connection.sendCommand("ac " + CovertConfigManager.config.ggMessage);
                            }

                        }

                        // Game end then requeues and refreshes stats when those features are on.
                        if (CovertConfigManager.config.Queues) {
                            Queues.Queue();
                        }

                        if (CovertConfigManager.config.Hystats) {
                            Hystats.UpdatePlayerStats();
                        }

                        if (raw.contains("Winner: ")) {
                            mc.showDebugChat(Component.literal("option 2"));
                        }
                    } else if (raw.startsWith("YOU DIED!") && CovertConfigManager.config.Hystats && CovertConfigManager.hystats.winstreaks) {
                        DiedThisGame = true;
                        if (CovertConfigManager.hystats.winstreakCount > 0) {
                            CovertConfigManager.hystats.winstreakCount = 0;
                        } else {
                            CovertConfigManager.hystats.winstreakCount -= 1;
                        }
                        CovertConfigManager.hystats.saveNonstatic();
                    } else if (message.getString().contains("Winner: ") && CovertConfigManager.config.Hystats && CovertConfigManager.hystats.winstreaks && !DiedThisGame) {
                        if ((GamestateUtil.role.equals("Detective") || GamestateUtil.role.equals("Innocent")) && message.getString().contains("PLAYERS")) {
                            if (CovertConfigManager.hystats.winstreakCount > 0) {
                                CovertConfigManager.hystats.winstreakCount += 1;
                            } else {
                                CovertConfigManager.hystats.winstreakCount = 1;
                            }
                        } else if (GamestateUtil.role.equals("Murderer") && message.getString().contains("MURDERER")) {
                            if (CovertConfigManager.hystats.winstreakCount > 0) {
                                CovertConfigManager.hystats.winstreakCount += 1;
                            } else {
                                CovertConfigManager.hystats.winstreakCount = 1;
                            }
                        } else {
                            if (CovertConfigManager.hystats.winstreakCount > 0) {
                                CovertConfigManager.hystats.winstreakCount = 0;
                            } else {
                                CovertConfigManager.hystats.winstreakCount -= 1;
                            }
                        }
                        CovertConfigManager.hystats.saveNonstatic();
                    }
                }
                // This check sits outside the title check, so it runs whatever the scoreboard
                // shows, and it uses directQueue rather than Queue.
                if (CovertConfigManager.config.Queues && raw.startsWith("Something went wrong trying to send you to that server! If this keeps happening please report it! (mini")) {
                    Queues.directQueue();
                }
                return true;
            } catch (NullPointerException exception) {
                return true;
            }
        });

        // Rewrites outgoing chat before it is sent. With Emotes on, every occurrence of each code
        // is replaced in list order, e.g. "hi <3" becomes "hi ❤"; with it off the text passes
        // unchanged.
        ClientSendMessageEvents.MODIFY_CHAT.register((message) -> {
            if (CovertConfigManager.config.Emotes) {
                for (String element : emoteTable) {
                    // The codes in emoteTable are all different, so indexOf returns element's own
                    // position and picks its matching replacement.
                    message = message.replace(element, emoteLoopUp.get(emoteTable.indexOf(element)));
                }
                return message;
            } else {
                return message;
            }
        });

        // Any outgoing text starting with "." is kept from the server by returning false, known
        // command or not; all other text is sent.
        ClientSendMessageEvents.ALLOW_CHAT.register((message) -> {
            Minecraft mc = Minecraft.getInstance();
            if (message.startsWith(".")) {
                // Debug commands need a name in devs or one starting with Player. Prefixes are
                // tried in order, so where one prefix contains another the longer comes first: ".d
                // score " before ".d sc", and ".d p tab " before ".d p tab".
                if (message.startsWith(".d ") && (devs.contains(mc.player.getName().getString()) || mc.player.getName().getString().startsWith("Player"))) {
                    if (message.equals(".d help")) {
                        mc.showDebugChat(Component.literal("Dev Commands(These may break the mod if used incorrectly)\n.d help --shows this\n.d team {player} --Get player's team\n.d teams -- list all teams\n.d info {player} -- get info on player\n.d serverid -- display youre registered serverid\n.d gamestate -- gives current gamestate\n.d p tab -- lists party memer's name's as in tab\n.d p list -- lists your party\n.d p update -- updates party info\n.d sc -- get scoreboard title\n.d role -- gets role"));
                    } else if (message.startsWith(".d team ")) {
                        Scoreboard sb = Minecraft.getInstance().getConnection().scoreboard();
                        // The team is looked up by the third space-separated word, e.g. ".d team
                        // Name" looks up Name.
                        mc.showDebugChat(Component.literal(sb.getPlayerTeam(message.split(" ")[2]).getName()));
                    } else if (message.startsWith(".d teams")) {
                        Scoreboard sb = Minecraft.getInstance().getConnection().scoreboard();
                        for (PlayerTeam team : sb.getPlayerTeams()) {
                            mc.showDebugChat(Component.literal(team.getName()));
                        }
                    } else if (message.startsWith(".d serverid")) {
                        mc.showDebugChat(Component.literal(ServerID));
                    } else if (message.startsWith(".d score ")) {
                        mc.showDebugChat(Component.literal(ScoreboardUtil.getScoreboardLine(Integer.parseInt(message.replace(".d score ", "")))));
                    } else if (message.startsWith(".d gamestate")) {
                        mc.showDebugChat(Component.literal(GamestateUtil.gamestate.get()));
                    } else if (message.startsWith(".d p tab ")) {
                        // Replaces the party with just the given name, runs the dead check and
                        // refreshes the party, then prints the colour of any team with that exact
                        // name.
                        mc.showDebugChat(Component.literal("Checking " + message.replace(".d p tab ", "")));
                        PartyUtil.party = List.of(message.replace(".d p tab ", ""));
                        PartyUtil.allPlayersDead();
                        PartyUtil.updateParty();
                        Scoreboard sb = Minecraft.getInstance().getConnection().scoreboard();
                        for (PlayerTeam team : sb.getPlayerTeams()) {
                            if (team.getName().equals(message.replace(".d p tab ", ""))) {
                                mc.showDebugChat(Component.literal("team color: " + team.getColor().get().name()));
                            }
                        }
                    } else if (message.startsWith(".d p tab")) {
                        PartyUtil.allPlayersDead();
                    } else if (message.startsWith(".d p list")) {
                        mc.showDebugChat(Component.literal(PartyUtil.party.toString()));
                    } else if (message.startsWith(".d p update")) {
                        mc.showDebugChat(Component.literal("Updating"));
                        PartyUtil.updateParty();
                    } else if (message.startsWith(".d sc")) {
                        mc.showDebugChat(Component.literal(ScoreboardUtil.getScoreboardTitle()));
                    } else if (message.startsWith(".d role")) {
                        mc.showDebugChat(Component.literal(GamestateUtil.role + " is your role"));
                    }
                } else if (message.equals(".q")) {
                    Queues.Queue();
                }
                return false;
            }
            return true;

        });

        // Set once registration is done; render then advances it each frame.
        PlayerModelRotation = 0;
    }

    /**
     * Builds a render state at partial tick 1.0 with a fixed light value, no shadow pieces and
     * outline colour 0, so the light at the entity's place in the world does not change how it is
     * drawn.
     */
    private static EntityRenderState extractRenderState(LivingEntity entity) {
        EntityRenderDispatcher entityRenderDispatcher = Minecraft.getInstance().getEntityRenderDispatcher();
        EntityRenderer<? super LivingEntity, ?> entityRenderer = entityRenderDispatcher.getRenderer(entity);
        EntityRenderState entityRenderState = entityRenderer.createRenderState(entity, 1.0F);
        entityRenderState.lightCoords = 15728880;
        entityRenderState.shadowPieces.clear();
        entityRenderState.outlineColor = 0;
        return entityRenderState;
    }

    /**
     * Draws the entity in the given screen box. With yawFactor and pitchFactor at 0 the model faces
     * straight out, and only PlayerModelRotation turns the body.
     */
    public static void renderEntityInInventoryFollowsMouse(GuiGraphicsExtractor guiGraphics, int left, int top, int right, int bottom, int scale, float yOffset, float mouseX, float mouseY, LivingEntity livingEntity) {
        // With both factors at 0 the camera tilt is a zero rotation, so only the half turn about Z
        // is left in rotation.
        float yawFactor = 0;
        float pitchFactor = 0;
        Quaternionf rotation = new Quaternionf().rotateZ((float) Math.PI);
        Quaternionf cameraRotation = new Quaternionf().rotateX(pitchFactor * 20.0F * (float) (Math.PI / 180.0));
        rotation.mul(cameraRotation);
        EntityRenderState entityRenderState = extractRenderState(livingEntity);
        if (entityRenderState instanceof LivingEntityRenderState livingEntityRenderState) {
            // Body yaw is 180 plus the spin offset, e.g. a PlayerModelRotation of -15 gives 165;
            // head yaw and pitch stay 0.
            livingEntityRenderState.bodyRot = 180.0F + yawFactor * 20.0F + PlayerModelRotation;
            livingEntityRenderState.yRot = yawFactor * 20.0F;
            if (livingEntityRenderState.pose != Pose.FALL_FLYING) {
                livingEntityRenderState.xRot = -pitchFactor * 20.0F;
            } else {
                livingEntityRenderState.xRot = 0;
            }

            // Dividing by scale and then setting it to 1 draws a scaled entity at normal size,
            // e.g. a box height of 0.9 at scale 0.5 becomes 1.8.
            livingEntityRenderState.boundingBoxWidth /= livingEntityRenderState.scale;
            livingEntityRenderState.boundingBoxHeight /= livingEntityRenderState.scale;
            livingEntityRenderState.scale = 1.0F;
        }

        // The model is lifted by half its box height plus yOffset, e.g. 1.8 / 2 + 0.0625 = 0.9625.
        Vector3f translation = new Vector3f(0.0F, entityRenderState.boundingBoxHeight / 2.0F + yOffset, 0.0F);
        guiGraphics.entity(entityRenderState, scale, translation, rotation, cameraRotation, left, top, right, bottom);
    }

    /**
     * HUD callback, run each frame before chat is drawn. It draws up to three blocks, each behind
     * its own config flag: coordinates, stats and the suspicion model.
     */
    private static void render(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
    Minecraft mc = Minecraft.getInstance();
    // Each HUD line is one font line below the previous one.
    int lineHight = mc.font.lineHeight;

    // Until something else picks a player, the model and the select key use the local player.
    if (SusPlayer == null) {
        SusPlayer = mc.player;
        SusPlayerProfile = mc.player.getGameProfile();
    }

    // Coordinates block: a title, then X, Y and Z rounded to whole numbers, then the first letter
    // of the facing, e.g. north shows N, each one font line lower.
    if (CovertConfigManager.config.Coords) {
        int x = CovertConfigManager.coords.x;
        int y = CovertConfigManager.coords.y;
        int keyColor = CovertConfigManager.coords.keyColor;
        int valueColor = CovertConfigManager.coords.valueColor;
        int titleColor = CovertConfigManager.coords.titleColor;

        graphics.text(mc.font, Component.literal("Coords").withColor(titleColor), x, y, -1);
        graphics.text(mc.font,
                Component.literal("X: ")
                        .withColor(keyColor)
                        .append(Component.literal(String.valueOf(org.joml.Math.round(mc.player.position().x)))
                                .withColor(valueColor)),
                x, y + lineHight, -1);
        graphics.text(mc.font,
                Component.literal("Y: ")
                        .withColor(keyColor)
                        .append(Component.literal(String.valueOf(org.joml.Math.round(mc.player.position().y)))
                                .withColor(valueColor)),
                x, y + lineHight * 2, -1);
        graphics.text(mc.font,
                Component.literal("Z: ")
                        .withColor(keyColor)
                        .append(Component.literal(String.valueOf(org.joml.Math.round(mc.player.position().z)))
                                .withColor(valueColor)),
                x, y + lineHight * 3, -1);
        graphics.text(mc.font,
                Component.literal("DIR: ")
                        .withColor(keyColor)
                        .append(Component.literal(String.valueOf(mc.player.getDirection().toString().charAt(0)).toUpperCase())
                                .withColor(valueColor)),
                x, y + lineHight * 4, -1);
    }

    // Stats block: kills, wins and coins are rounded from the stored values, while K/D and W/L
    // print exactly as stored in Hystats.murderMysteryMap.
    if (CovertConfigManager.config.Hystats) {
        int x = CovertConfigManager.hystats.x;
        int y = CovertConfigManager.hystats.y;
        int keyColor = CovertConfigManager.hystats.keyColor;
        int valueColor = CovertConfigManager.hystats.valueColor;
        int titleColor = CovertConfigManager.hystats.titleColor;

        graphics.text(mc.font, Component.literal("Hystats").withColor(titleColor), x, y, -1);

        graphics.text(mc.font,
                Component.literal("Kills: ")
                        .withColor(keyColor)
                        .append(Component.literal(String.valueOf(org.joml.Math.round((double) Hystats.murderMysteryMap.get("kills")))).withColor(valueColor)),
                x, y + lineHight, -1);
        graphics.text(mc.font,
                Component.literal("Wins: ")
                        .withColor(keyColor)
                        .append(Component.literal(String.valueOf(org.joml.Math.round((double) Hystats.murderMysteryMap.get("wins")))).withColor(valueColor)),
                x, y + lineHight * 2, -1);
        graphics.text(mc.font,
                Component.literal("Tokens: ")
                        .withColor(keyColor)
                        .append(Component.literal(String.valueOf(org.joml.Math.round((double) Hystats.murderMysteryMap.get("coins")))).withColor(valueColor)),
                x, y + lineHight * 3, -1);

        graphics.text(mc.font,
                Component.literal("K/D: ")
                        .withColor(keyColor)
                        .append(Component.literal(String.valueOf(Hystats.murderMysteryMap.get("k/d"))).withColor(valueColor)),
                x, y + lineHight * 4, -1);

        graphics.text(mc.font,
                Component.literal("W/L: ")
                        .withColor(keyColor)
                        .append(Component.literal(String.valueOf(Hystats.murderMysteryMap.get("w/l")))
                                .withColor(valueColor)),
                x, y + lineHight * 5, -1);

        int LineOffset = 0;
        if (CovertConfigManager.hystats.winstreaks) {
            graphics.text(mc.font, Component.literal("Winstreak: ").withColor(keyColor)
                            .append(Component.literal(String.valueOf(CovertConfigManager.hystats.winstreakCount))
                                    .withColor(valueColor)),
                    x, y + lineHight * 6, -1);
            LineOffset++;
        }

        // Map stats show only in game or pregame, the states entered after the join line has set
        // MapName.
        if (CovertConfigManager.hystats.mapStatsToggle &&
                (GamestateUtil.gamestate.get().equals("game") || GamestateUtil.gamestate.get().equals("pregame"))) {
            if (Hystats.murderMysteryMap != null) {
                graphics.text(mc.font, Component.literal(MapName.toUpperCase()).withColor(titleColor), x, y + lineHight * (7 + LineOffset), -1);
                // Keys are built from the map name with spaces turned into underscores, e.g. "some
                // map" gives kills_some_map_MURDER_CLASSIC.
                String mapClassic = MapName.toLowerCase().replace(" ", "_") + "_MURDER_CLASSIC";

                if (Hystats.murderMysteryMap.get("kills_" + mapClassic) != null) {
                    graphics.text(mc.font,
                            Component.literal("Kills: ")
                                    .withColor(keyColor)
                                    .append(Component.literal(String.valueOf((int) org.joml.Math.round((double) Hystats.murderMysteryMap.get("kills_" + mapClassic)))).withColor(valueColor)),
                            x, y + lineHight * (8 + LineOffset), -1);
                    graphics.text(mc.font,
                            Component.literal("Wins: ")
                                    .withColor(keyColor)
                                    .append(Component.literal(String.valueOf((int) org.joml.Math.round((double) Hystats.murderMysteryMap.get("wins_" + mapClassic)))).withColor(valueColor)),
                            x, y + lineHight * (9 + LineOffset), -1);

                    // K/D divides kills by deaths, with 1 as the least divisor, e.g. 12 kills and
                    // 0 deaths gives 12.
                    double mapkd = ((double) Hystats.murderMysteryMap.get("kills_" + mapClassic) / Math.max(1, (double) Hystats.murderMysteryMap.get("deaths_" + mapClassic)));

                    // W/L is wins divided by losses, where losses are games minus wins: 6 wins in
                    // 10 games gives 6 / 4 = 1.5. As in the overall ratios, no deaths or no losses
                    // counts as one.
                    double mapwl = ((double) Hystats.murderMysteryMap.get("wins_" + mapClassic) / Math.max(1, (double) Hystats.murderMysteryMap.get("games_" + mapClassic) - (double) Hystats.murderMysteryMap.get("wins_" + mapClassic)));

                    // Differences from the overall ratios are rounded to three decimals. A
                    // positive one prints with a plus, e.g. map K/D 1.5 against overall 1.25 shows
                    // "1.5(+0.25)"; a negative one carries its own minus, and zero prints "(0.0)".
                    float kddiff = Math.round((mapkd - (float) Hystats.murderMysteryMap.get("k/d")) * 1000) / 1000.0f;
                    float wldiff = Math.round((mapwl - (float) Hystats.murderMysteryMap.get("w/l")) * 1000) / 1000.0f;

                    graphics.text(mc.font,
                            Component.literal("K/D: ")
                                    .withColor(keyColor)
                                    .append(Component.literal(String.valueOf(Math.round(mapkd * 1000) / 1000.0f) + (kddiff > 0 ? "(+" : "(") + String.valueOf(kddiff) + ")").withColor(valueColor)),
                            x, y + lineHight * (10 + LineOffset), -1);

                    graphics.text(mc.font,
                            Component.literal("W/L: ")
                                    .withColor(keyColor)
                                    .append(Component.literal(String.valueOf(Math.round(mapwl * 1000) / 1000.0f) + (wldiff > 0 ? "(+" : "(") + String.valueOf(wldiff) + ")").withColor(valueColor)),
                            x, y + lineHight * (11 + LineOffset), -1);
                } else {
                    graphics.text(mc.font, Component.literal("This will only work with a functional API key").withColor(keyColor),
                            x, y + lineHight * (10 + LineOffset), -1);
                }
            }
        }
    }

    // Suspicion model block: draws SusPlayer's skin in a 50 by 80 box at SusX, SusY with scale 30.
    // The early return leaves only this block undrawn, as it is the last one.
    if (CovertConfigManager.config.SuspicionTracker && CovertConfigManager.susConfig.HudPlayer) {
        if (mc.level == null || mc.player == null) return;

        // The dummy is rebuilt when missing, when the world changes, or when SusPlayerProfile is a
        // different object, since != compares references. It copies SusPlayer's skin-layer byte so
        // the same layers show.
        if (staticDummy == null || staticDummy.level() != mc.level || staticDummy.getGameProfile() != SusPlayerProfile) {
            staticDummy = new RemotePlayer(mc.level, SusPlayerProfile);
            byte layers = SusPlayer.getEntityData().get(Player.DATA_PLAYER_MODE_CUSTOMISATION);
            staticDummy.getEntityData().set(Player.DATA_PLAYER_MODE_CUSTOMISATION, layers);
            staticDummy.setId(-9999);
        }

        // Equipment is cleared and the tick count and walk animation zeroed on every frame, so the
        // model is drawn bare and standing still.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            staticDummy.setItemSlot(slot, ItemStack.EMPTY);
        }

        staticDummy.shouldShowName();
        staticDummy.tickCount = 0;
        staticDummy.walkAnimation.setSpeed(0);
        staticDummy.walkAnimation.update(0, 0, 0);

        // The spin grows with frame time: rotationSpeed times elapsed ticks over 10, so a speed of
        // 20 over one full tick adds 2 degrees; the angle is never wrapped back.
        PlayerModelRotation = PlayerModelRotation + CovertConfigManager.susConfig.rotationSpeed * tickCounter.getGameTimeDeltaTicks() / 10;
        renderEntityInInventoryFollowsMouse(
                graphics,
                CovertConfigManager.config.SusX,
                CovertConfigManager.config.SusY,
                CovertConfigManager.config.SusX + 50,
                CovertConfigManager.config.SusY + 80,
                30,
                0.0625F,
                CovertConfigManager.config.SusX,
                CovertConfigManager.config.SusY + 40,
                staticDummy
        );
    }
}

}
