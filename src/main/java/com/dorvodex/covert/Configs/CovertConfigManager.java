/*
 * Keeps the live config object of each feature in static fields, and reads and writes the main
 * settings as pretty-printed JSON in covert.json under the loader's config folder. Only config is
 * handled by load and save; the other fields are not touched here. load must run before anything
 * reads config, since config stays null until then.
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

import net.fabricmc.fabric.impl.resource.pack.ModPackResourcesUtil;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the live config of each feature, and loads and saves the main one, covert.json.
 */
public class CovertConfigManager {
    public static CovertConfig config;
    public static CoordsConfig coords;
    public static HystatsConfig hystats;
    public static QueuesConfig queues;
    public static WhatCanIConfig whatCanI;
    public static SusConfig susConfig;

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("covert.json");

    public static void save() {
        try {
            // Creates the config folder if it is missing, so the first save on a fresh game folder
            // succeeds.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                ModPackResourcesUtil.GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
        }
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                config = ModPackResourcesUtil.GSON.fromJson(reader, CovertConfig.class);
                // An empty file reads as null.
                if (config == null) config = new CovertConfig();
            } catch (IOException | JsonParseException e) {
                Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
                // The unreadable file is left on disk; these defaults replace it only when save
                // next runs.
                config = new CovertConfig();
            }
        } else {
            config = new CovertConfig();
            // Writes the defaults so the file exists for editing; a failed write is only logged.
            save();
        }
    }
}
