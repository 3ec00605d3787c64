/*
 * Settings screen for the Murder Mystery stats display, with a key box, two toggles for winstreaks
 * and map stats, and three hex colour boxes. Each toggle flips its flag on
 * CovertConfigManager.hystats, saves through saveNonstatic and opens a new HystatsSettings so the
 * button shows the new state. The key and colours are read back in onClose and saved with
 * HystatsConfig, and the stats are then refreshed if the Hystats feature is on.
 */
package com.dorvodex.covert.GUI.ModSettings;

import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.Configs.HystatsConfig;
import com.dorvodex.covert.CovertMods.Hystats.Hystats;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HystatsSettings extends BaseSettings {
    public HystatsSettings(Component title, Screen parent) {
        super(title, parent);
    }
    private EditBox titleColorBox;
    private EditBox keyColorBox;
    private EditBox valueColorBox;

    private EditBox keyBox;

    @Override
    protected void init() {
        description = "Display Murder Mystery Stats";
        super.init();

        keyBox = add_text_box("Hystats Key", CovertConfigManager.hystats.key);

        add_toggle("Winstreaks", CovertConfigManager.hystats.winstreaks, button -> {
            CovertConfigManager.hystats.winstreaks = !CovertConfigManager.hystats.winstreaks;
            // The count is cleared whichever way the toggle goes.
            CovertConfigManager.hystats.winstreakCount = 0;
            CovertConfigManager.hystats.saveNonstatic();
            Minecraft.getInstance().gui.setScreen(new HystatsSettings(Component.literal("Hystats"), parent));
        });

        titleColorBox = add_text_box("Title Color", Integer.toHexString(CovertConfigManager.hystats.titleColor).toUpperCase());
        add_toggle("Map Stats", CovertConfigManager.hystats.mapStatsToggle, button -> {
            CovertConfigManager.hystats.mapStatsToggle = !CovertConfigManager.hystats.mapStatsToggle;
            CovertConfigManager.hystats.saveNonstatic();
            Minecraft.getInstance().gui.setScreen(new HystatsSettings(Component.literal("Hystats"), parent));
        });
        keyColorBox = add_text_box("Key Color", Integer.toHexString(CovertConfigManager.hystats.keyColor).toUpperCase());
        // Adds one to the inherited counter with no widget; BaseSettings.init resets it to zero on
        // every init.
        itemCount++;
        valueColorBox = add_text_box("Value Color", Integer.toHexString(CovertConfigManager.hystats.valueColor).toUpperCase());
        itemCount++;
    }

    @Override
    public void onClose() {
        CovertConfigManager.hystats.key = keyBox.getValue();

        // Same parse as CoordsSettings, so "FFFFFFFF" becomes -1. An empty or non-hex box keeps
        // its previous colour.
        CovertConfigManager.hystats.titleColor = parseColor(titleColorBox, CovertConfigManager.hystats.titleColor);
        CovertConfigManager.hystats.keyColor = parseColor(keyColorBox, CovertConfigManager.hystats.keyColor);
        CovertConfigManager.hystats.valueColor = parseColor(valueColorBox, CovertConfigManager.hystats.valueColor);
        HystatsConfig.save();

        // Runs after HystatsConfig.save(), so the refresh sees the key and colours just stored;
        // with the feature off it is skipped.
        if (CovertConfigManager.config.Hystats) Hystats.UpdatePlayerStats();
        super.onClose();
    }
}
