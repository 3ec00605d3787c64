/*
 * Settings screen for the suspicion tracker, with one toggle and a numeric rotation-speed box. The
 * toggle saves and reopens the screen at once. The box is only read back into the config in
 * save(), which onClose() calls before the base close.
 */
package com.dorvodex.covert.GUI.ModSettings;

import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.Configs.SusConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SuspicionSettings extends BaseSettings {

    private EditBox rotationSpeed;

    public SuspicionSettings(Component title, Screen parent) {
        super(title, parent);
    }

    /**
     * Text such as "abc" or an empty box makes Integer.valueOf throw, so the old rotationSpeed
     * stays, yet SusConfig.save() still runs.
     */
    public void save(){
        try {
            CovertConfigManager.susConfig.rotationSpeed = Integer.valueOf(rotationSpeed.getValue());
        } catch (NumberFormatException e) {
            // Keep the previous value when the box does not hold a number
        }
        SusConfig.save();
    }

    @Override
    protected void init() {
        description = "Lets you track suspicion with a keybind and in tab(USE ARROW KEYS)";
        add_toggle(Component.literal("Hud player"), CovertConfigManager.susConfig.HudPlayer, button -> {
            CovertConfigManager.susConfig.HudPlayer = !CovertConfigManager.susConfig.HudPlayer;
            SusConfig.save();
            Minecraft.getInstance().gui.setScreen(new SuspicionSettings(Component.literal("Suspicion Tracker"), parent));
        });
        // Filled from the saved value each time init runs, so a reopened screen shows what the
        // config holds.
        rotationSpeed = add_fill_blank("Rotation speed: ", String.valueOf(CovertConfigManager.susConfig.rotationSpeed), "", 3);
        super.init();
    }

    @Override
    public void onClose() {
        save();
        super.onClose();
    }
}
