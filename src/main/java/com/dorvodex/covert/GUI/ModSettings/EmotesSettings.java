/*
 * Settings screen with no options of its own: it only sets the emote description for
 * BaseSettings.init to draw.
 */
package com.dorvodex.covert.GUI.ModSettings;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EmotesSettings extends BaseSettings {

    public EmotesSettings(Component title, Screen parent) {
        super(title, parent);
    }

    @Override
    protected void init() {
        description = "Lets you use emotes in /emoji without MVP++, but no color";
        super.init();
    }
}
