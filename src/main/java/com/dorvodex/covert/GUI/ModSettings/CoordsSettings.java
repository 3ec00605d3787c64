/*
 * Settings screen for the coordinates display that edits its three text colours as hex strings.
 * init fills each box with the stored colour in upper-case hex, and onClose parses the boxes back
 * with parseColor and saves CoordsConfig.
 */
package com.dorvodex.covert.GUI.ModSettings;

import com.dorvodex.covert.Configs.CoordsConfig;
import com.dorvodex.covert.Configs.CovertConfigManager;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CoordsSettings extends BaseSettings {
    public CoordsSettings(Component title, Screen parent) {
        super(title, parent);
    }
    private EditBox titleColorBox;
    private EditBox keyColorBox;
    private EditBox valueColorBox;

    @Override
    protected void init() {
        description = "Display your coords";
        super.init();

        // Integer.toHexString drops leading zeros and prints negatives as their unsigned bits, so
        // -1 shows as FFFFFFFF and 0x00FF00 as FF00; both parse back to the same int.
        titleColorBox = add_text_box("Title Color", Integer.toHexString(CovertConfigManager.coords.titleColor).toUpperCase());
        // Adds one to the inherited counter without adding a widget; BaseSettings.init sets it
        // back to zero on every init.
        itemCount++;
        keyColorBox = add_text_box("Key Color", Integer.toHexString(CovertConfigManager.coords.keyColor).toUpperCase());
        itemCount++;
        valueColorBox = add_text_box("Value Color", Integer.toHexString(CovertConfigManager.coords.valueColor).toUpperCase());
    }

    @Override
    public void onClose() {
        // An empty or non-hex box keeps its previous colour; the others are still saved.
        CovertConfigManager.coords.titleColor = parseColor(titleColorBox, CovertConfigManager.coords.titleColor);
        CovertConfigManager.coords.keyColor = parseColor(keyColorBox, CovertConfigManager.coords.keyColor);
        CovertConfigManager.coords.valueColor = parseColor(valueColorBox, CovertConfigManager.coords.valueColor);
        CoordsConfig.save();

        super.onClose();
    }
}
