/*
 * Holds queue settings: lists of map and player names, two skip chances by role and several
 * switches, stored as covertQueues.json. Like the other config classes, load fills
 * CovertConfigManager.queues from disk or with defaults, and save writes that shared object back.
 */
package com.dorvodex.covert.Configs;

import com.dorvodex.covert.Covert;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.impl.resource.pack.ModPackResourcesUtil;
import net.fabricmc.loader.api.FabricLoader;

public class QueuesConfig {
    public boolean skipMaps = false;
    /**
     * List.of gives immutable one-element lists holding an empty string, so adding to a default
     * list throws UnsupportedOperationException. Code that edits these lists has to assign a new
     * list instead.
     */
    public List<String> skipMapsList = List.of("");
    public List<String> roleMapsList = List.of("");

    /**
     * Boxed Integers stay null if the file stores null, so unboxing them needs a null check.
     */
    public Integer murderSkipChance = 30;
    public Integer detectiveSkipChance = 30;

    public boolean skipPlayers = false;
    public List<String> skipPlayersList = List.of("");

    public boolean partyDead = true;

    public boolean deadLobby = true;

    public boolean likelyRole = false;


    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("covertQueues.json");

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                ModPackResourcesUtil.GSON.toJson(CovertConfigManager.queues, writer);
            }
        } catch (IOException e) {
            Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * A missing file is created with defaults. An unreadable or unparsable file gives defaults
     * without being overwritten.
     */
    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                CovertConfigManager.queues = ModPackResourcesUtil.GSON.fromJson(reader, QueuesConfig.class);
                // An empty file reads as null.
                if (CovertConfigManager.queues == null) CovertConfigManager.queues = new QueuesConfig();
            } catch (IOException | JsonParseException e) {
                Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
                CovertConfigManager.queues = new QueuesConfig();
            }
        } else {
            CovertConfigManager.queues = new QueuesConfig();
            save();
        }
    }
}
