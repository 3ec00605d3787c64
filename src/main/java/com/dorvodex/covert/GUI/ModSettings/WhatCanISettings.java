/*
 * Settings screen for three role-based chat messages, each a text box paired with an on/off
 * toggle. The boxes are kept in fields so save() can copy their text into
 * CovertConfigManager.whatCanI and write it with WhatCanIConfig.save(). Each toggle calls save()
 * before reopening the screen, so text typed into any of the three boxes survives the rebuild.
 * Closing the screen also calls save().
 */
package com.dorvodex.covert.GUI.ModSettings;

import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.Configs.WhatCanIConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class WhatCanISettings extends BaseSettings{
    private EditBox innocentMessageBox;
    private EditBox detectiveMessageBox;
    private EditBox murdererMessageBox;
    public WhatCanISettings(Component title, Screen parent) {
        super(title, parent);
    }
    @Override
    protected void init() {
        description = "Say a message depending on your role";
        super.init();

        // Each box is made before its toggle and filled from the stored message, so a rebuilt
        // screen shows what save() last stored.
        innocentMessageBox = add_text_box("", CovertConfigManager.whatCanI.innocentMessage);
        add_toggle("Innocent Message", CovertConfigManager.whatCanI.innocent, button -> {
            CovertConfigManager.whatCanI.innocent = !CovertConfigManager.whatCanI.innocent;
            save();
            Minecraft.getInstance().gui.setScreen(new WhatCanISettings(Component.literal("WhatCanI"), parent));
        });

        detectiveMessageBox = add_text_box("", CovertConfigManager.whatCanI.detectiveMessage);
        add_toggle("Detective Message", CovertConfigManager.whatCanI.detective, button -> {
            CovertConfigManager.whatCanI.detective = !CovertConfigManager.whatCanI.detective;
            save();
            Minecraft.getInstance().gui.setScreen(new WhatCanISettings(Component.literal("WhatCanI"), parent));
        });

        murdererMessageBox = add_text_box("", CovertConfigManager.whatCanI.murdererMessage);
        add_toggle("Murderer Message", CovertConfigManager.whatCanI.murderer, button -> {
            CovertConfigManager.whatCanI.murderer = !CovertConfigManager.whatCanI.murderer;
            save();
            Minecraft.getInstance().gui.setScreen(new WhatCanISettings(Component.literal("WhatCanI"), parent));
        });
    }

    /**
     * Needs init() to have run first, because the three box fields are null until it does.
     */
    private void save(){
        CovertConfigManager.whatCanI.innocentMessage = innocentMessageBox.getValue();
        CovertConfigManager.whatCanI.detectiveMessage = detectiveMessageBox.getValue();
        CovertConfigManager.whatCanI.murdererMessage = murdererMessageBox.getValue();
        WhatCanIConfig.save();
    }

    @Override
    public void onClose() {
        save();
        super.onClose();
    }
}
