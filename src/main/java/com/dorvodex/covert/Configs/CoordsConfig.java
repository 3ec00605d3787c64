/*
 * Holds the position and three colors of the coordinates display and stores them as JSON in
 * covertCoords.json. load fills the shared CovertConfigManager.coords from disk or with defaults,
 * and save writes that shared object back, so load must come first.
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

public class CoordsConfig {
    public int x = 10;
    public int y = 10;
    public int titleColor = -1;
    /**
     * Colors are held in a signed int, so -1 has every bit set and -21846 is 0xFFFFAAAA.
     */
    public int keyColor = -21846;
    public int valueColor = -5570646;

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("covertCoords.json");

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                ModPackResourcesUtil.GSON.toJson(CovertConfigManager.coords, writer);
            }
        } catch (IOException e) {
            Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
        }
    }

    public static void load() {
        // A missing file gets defaults written out at once. A file that fails to read or parse
        // gets defaults in memory only, and the bad file stays on disk until the next save.
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                CovertConfigManager.coords = ModPackResourcesUtil.GSON.fromJson(reader, CoordsConfig.class);
                // An empty file reads as null.
                if (CovertConfigManager.coords == null) CovertConfigManager.coords = new CoordsConfig();
            } catch (IOException | JsonParseException e) {
                Covert.LOGGER.error(Arrays.toString(e.getStackTrace()));
                CovertConfigManager.coords = new CoordsConfig();
            }
        } else {
            CovertConfigManager.coords = new CoordsConfig();
            save();
        }
    }

}
