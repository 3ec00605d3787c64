/*
 * Holds settings for the player stats display: position, colors, a winstreak counter and toggles,
 * and the API key that UpdatePlayerStats sends as its API-Key header. It is stored in
 * covertHystats.json using the same load-then-save pattern as the other config classes, always
 * through the shared CovertConfigManager.hystats.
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

public class HystatsConfig {

    public int x = 10;
    public int y = 80;
    public int titleColor = -1;
    public int keyColor = -21846;
    public int valueColor = -5570646;

    public int winstreakCount = 0;
    /**
     * Empty by default, so the stats request sends an empty API-Key header until a key is set.
     */
    public String key = "";
    /**
     * Boxed Booleans, unlike the primitive fields, can be null if the JSON holds null for them.
     */
    public Boolean winstreaks = true;
    public Boolean mapStatsToggle = false;

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("covertHystats.json");

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                ModPackResourcesUtil.GSON.toJson(CovertConfigManager.hystats, writer);
            }
        } catch (IOException e) {
            Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Writes the shared CovertConfigManager.hystats, not this instance, so it has the same effect
     * as save whichever object it is called on.
     */
    public void saveNonstatic() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                ModPackResourcesUtil.GSON.toJson(CovertConfigManager.hystats, writer);
            }
        } catch (IOException e) {
            Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
        }
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                CovertConfigManager.hystats = ModPackResourcesUtil.GSON.fromJson(reader, HystatsConfig.class);
                // An empty file reads as null.
                if (CovertConfigManager.hystats == null) CovertConfigManager.hystats = new HystatsConfig();
            } catch (IOException | JsonParseException e) {
                Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
                CovertConfigManager.hystats = new HystatsConfig();
            }
        } else {
            CovertConfigManager.hystats = new HystatsConfig();
            save();
        }
    }
}
