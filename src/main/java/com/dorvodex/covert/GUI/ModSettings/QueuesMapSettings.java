/*
 * Settings screen for the list of maps to skip on sight, one text box per map. MapBoxes mirrors
 * the boxes in order; save copies their lowercased text into skipMapsList and writes QueuesConfig.
 * The add and remove buttons change MapBoxes, save, and open a new screen so the boxes are rebuilt
 * from the saved list.
 */
package com.dorvodex.covert.GUI.ModSettings;

import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.Configs.QueuesConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class QueuesMapSettings extends BaseSettings{
    public EditBox LastBox;
    public List<EditBox> MapBoxes = new ArrayList<>();
    public List<String> MapList = new ArrayList<>();
    public QueuesMapSettings(Component title, Screen parent) {
        super(title, parent);
    }


    public void save(){
        MapList = new ArrayList<>();
        for (EditBox Map: MapBoxes)
        {
            MapList.add(Map.getValue().toLowerCase());
        }
        CovertConfigManager.queues.skipMapsList = MapList;
        QueuesConfig.save();
    }

    @Override
    protected void init() {
        toggleButtonSprite = new WidgetSprites(
                Identifier.fromNamespaceAndPath("covert", "green_button"),
                Identifier.fromNamespaceAndPath("covert", "green_button"),
                Identifier.fromNamespaceAndPath("covert", "green_button")
        );
        description = "Skips maps as soon as you're in the lobby";
        super.init();
        int listSize = CovertConfigManager.queues.skipMapsList.size();
        int i = 0;
        for (String Map : CovertConfigManager.queues.skipMapsList)
        {
            if (++i==listSize && i!=1) {//only the last box gets a remove button, and never when it is the only one
                   LastBox = add_text_box_with_remove(Map, (button) -> {
                        // Removing from MapBoxes before save is what drops the last map from
                        // skipMapsList.
                        MapBoxes.removeLast();
                        save();
                        Minecraft.getInstance().gui.setScreen(new QueuesMapSettings(Component.literal("Skip Maps"), parent));
                    });
                MapBoxes.add(LastBox);
            }
            else MapBoxes.add(add_text_box("", Map));
        }
        // Shown only while fewer than ten maps are stored, so the list tops out at ten.
        if (listSize<10) {
            add_button(Component.literal("Add map"), (button) -> {
                // The new box is empty, so save stores an empty string entry that the rebuilt
                // screen shows as a blank box.
                MapBoxes.add(add_text_box("", ""));
                save();
                Minecraft.getInstance().gui.setScreen(new QueuesMapSettings(Component.literal("Skip Maps"), parent));
            });

        }

    }
    @Override
    public void onClose() {
        // Box edits reach the config only through save, here or when a map is added or removed.
        save();
        super.onClose();
    }
}
