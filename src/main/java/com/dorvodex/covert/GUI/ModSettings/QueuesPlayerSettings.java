/*
 * Settings screen for players to skip, one text box per entry; the description tells users to
 * separate several names with commas, and save stores each box's text whole. PlayerBoxes mirrors
 * the boxes in order; save copies their lowercased text into skipPlayersList and writes
 * QueuesConfig. Adding or removing a group changes PlayerBoxes, saves, and opens a new screen that
 * rebuilds from the saved list.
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

public class QueuesPlayerSettings extends BaseSettings {
    public EditBox LastBox;
    public List<EditBox> PlayerBoxes = new ArrayList<>();
    public List<String> PlayerList = new ArrayList<>();
    public QueuesPlayerSettings(Component title, Screen parent) {
        super(title, parent);
    }


    public void save(){
        PlayerList = new ArrayList<>();
        for (EditBox Player: PlayerBoxes)
        {
            PlayerList.add(Player.getValue().toLowerCase());
        }
        CovertConfigManager.queues.skipPlayersList = PlayerList;
        QueuesConfig.save();
    }

    @Override
    protected void init() {
        toggleButtonSprite = new WidgetSprites(
                Identifier.fromNamespaceAndPath("covert", "green_button"),
                Identifier.fromNamespaceAndPath("covert", "green_button"),
                Identifier.fromNamespaceAndPath("covert", "green_button")
        );
        description = "Skips some players, skip groups with commas between names";
        super.init();
        int listSize = CovertConfigManager.queues.skipPlayersList.size();

        int i = 0;
        for (String Player : CovertConfigManager.queues.skipPlayersList)
        {
            // Same rule as the map lists: only the last of two or more entries gets a remove
            // button, so with two groups i reaches 2 on the second.
            if (++i==listSize && i!=1) {
                LastBox = add_text_box_with_remove(Player, (button) -> {
                    PlayerBoxes.removeLast();
                    save();
                    Minecraft.getInstance().gui.setScreen(new QueuesPlayerSettings(Component.literal("Skip Players"), parent));
                });
                PlayerBoxes.add(LastBox);
            }
            else PlayerBoxes.add(add_text_box("", Player));
        }
        // Add appears only below ten groups, which caps the list at ten.
        if (listSize<10) {
            add_button(Component.literal("Add player group"), (button) -> {
                // Adds a blank entry, stored as an empty string until edited.
                PlayerBoxes.add(add_text_box("", ""));
                save();
                Minecraft.getInstance().gui.setScreen(new QueuesPlayerSettings(Component.literal("Skip Players"), parent));
            });
        }
    }
    @Override
    public void onClose() {
        save();
        super.onClose();
    }
}
