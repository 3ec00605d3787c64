/*
 * Holds two settings, a player HUD switch and a rotation speed, and stores them in covertSus.json.
 * The instance in use is CovertConfigManager.susConfig.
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

public class SusConfig {

    public boolean HudPlayer = true;
    public int rotationSpeed = 30;

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("covertSus.json");

    /**
     * Creates the config directory first, because newBufferedWriter fails if the parent is
     * missing. Any IOException is logged, and the write is dropped.
     */
    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                ModPackResourcesUtil.GSON.toJson(CovertConfigManager.susConfig, writer);
            }
        } catch (IOException e) {
            Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
        }
    }

    public static void load() {
        // An empty file, bad JSON or a read failure all end with defaults in memory. Only a
        // missing file is followed by save, which creates the file.
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                CovertConfigManager.susConfig = ModPackResourcesUtil.GSON.fromJson(reader, SusConfig.class);
                // An empty file reads as null.
                if (CovertConfigManager.susConfig == null) CovertConfigManager.susConfig = new SusConfig();
            } catch (IOException | JsonParseException e) {
                Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
                CovertConfigManager.susConfig = new SusConfig();
            }
        } else {
            CovertConfigManager.susConfig = new SusConfig();
            save();
        }
    }

}
