/*
 * Settings screen for the automatic end-of-game message, with text boxes for a main and a backup
 * message and a toggle for the backup. The toggle flips and saves its flag at once, then opens a
 * new AutoGGSettings with the same parent so the button shows the new state. The text of both
 * boxes is copied into CovertConfigManager.config and saved only when the screen closes.
 */
package com.dorvodex.covert.GUI.ModSettings;

import com.dorvodex.covert.Configs.CovertConfigManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AutoGGSettings extends BaseSettings {
    public AutoGGSettings(Component title, Screen parent) {
        super(title, parent);
    }
    private EditBox ggMessageBox;
    private EditBox ggMessageBackupBox;

    @Override
    protected void init() {
        // Set before super.init(), which draws description as the heading.
        description = "Say GG at the end of end of each game to get that sweet sweet karma";
        super.init();

        ggMessageBox = add_text_box("Auto GG message", CovertConfigManager.config.ggMessage);
        // Adds one to the inherited counter with no widget added; BaseSettings.init resets it to
        // zero on each init.
        itemCount++;
        ggMessageBackupBox = add_text_box("Auto GG backup message", CovertConfigManager.config.ggMessageBackup);
        add_toggle("Backup(Anti-Spam)", CovertConfigManager.config.AutoGGBackup, button -> {
            CovertConfigManager.config.AutoGGBackup = !CovertConfigManager.config.AutoGGBackup;
            CovertConfigManager.save();
            Minecraft.getInstance().gui.setScreen(new AutoGGSettings(Component.literal("Auto GG"), parent));
        });

    }

    @Override
    public void onClose() {
        CovertConfigManager.config.ggMessage = ggMessageBox.getValue();
        CovertConfigManager.config.ggMessageBackup = ggMessageBackupBox.getValue();
        CovertConfigManager.save();

        super.onClose();
    }
}
