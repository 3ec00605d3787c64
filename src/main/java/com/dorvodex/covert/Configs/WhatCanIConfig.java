/*
 * Holds a message and an on/off flag for each of three roles, murderer, detective and innocent.
 * They are stored in covertWhatCanI.json through the shared CovertConfigManager.whatCanI.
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

public class WhatCanIConfig {
    public String murdererMessage = "";
    public String detectiveMessage = "";
    public String innocentMessage = "";

    /**
     * These flags have no initializers, so they start false, and a fresh default config has every
     * role switched off and every message empty.
     */
    public boolean murderer;
    public boolean detective;
    public boolean innocent;

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("covertWhatCanI.json");

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                ModPackResourcesUtil.GSON.toJson(CovertConfigManager.whatCanI, writer);
            }
        } catch (IOException e) {
            Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
        }
    }


    /**
     * A null result covers an empty file. A parse or I/O error also gives defaults, but unlike a
     * missing file, these cases are not saved.
     */
    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                CovertConfigManager.whatCanI = ModPackResourcesUtil.GSON.fromJson(reader, WhatCanIConfig.class);
                // An empty file reads as null.
                if (CovertConfigManager.whatCanI == null) CovertConfigManager.whatCanI = new WhatCanIConfig();
            } catch (IOException | JsonParseException e) {
                Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
                CovertConfigManager.whatCanI = new WhatCanIConfig();
            }
        } else {
            // Defaults must be set before save, because save writes the shared field, not a local
            // object.
            CovertConfigManager.whatCanI = new WhatCanIConfig();
            save();
        }
    }
}
