/*
 * Settings screen for skipping maps by role chance, with two number fields for the murderer and
 * detective skip chances and a list of text boxes for map names. MapBoxes mirrors the map boxes in
 * order; save copies their lowercased text into roleMapsList, parses both chances and writes
 * QueuesConfig. Adding or removing a map changes MapBoxes, saves, then opens a new screen that
 * rebuilds the boxes from the saved list.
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

public class QueuesChanceSettings extends BaseSettings {
    public EditBox LastBox;
    public List<EditBox> MapBoxes = new ArrayList<>();
    public List<String> MapList = new ArrayList<>();
    private EditBox murderBox;
    private EditBox detectiveBox;
    public QueuesChanceSettings(Component title, Screen parent) {
        super(title, parent);
    }


    public void save(){
        MapList = new ArrayList<>();
        for (EditBox Map: MapBoxes)
        {
            MapList.add(Map.getValue().toLowerCase());
        }
        CovertConfigManager.queues.roleMapsList = MapList;
        // Empty or non-numeric text keeps the previous chance, and QueuesConfig is still saved.
        CovertConfigManager.queues.murderSkipChance = parseNumber(murderBox, CovertConfigManager.queues.murderSkipChance);
        CovertConfigManager.queues.detectiveSkipChance = parseNumber(detectiveBox, CovertConfigManager.queues.detectiveSkipChance);
        QueuesConfig.save();
    }

    @Override
    protected void init() {
        toggleButtonSprite = new WidgetSprites(
                Identifier.fromNamespaceAndPath("covert", "green_button"),
                Identifier.fromNamespaceAndPath("covert", "green_button"),
                Identifier.fromNamespaceAndPath("covert", "green_button")
        );
        description = "Skips maps at high role chances";
        super.init();
        murderBox = add_fill_blank("Murder Chance: ", CovertConfigManager.queues.murderSkipChance.toString(),"% chance", 3);
        detectiveBox = add_fill_blank("Detective Chance: ", CovertConfigManager.queues.detectiveSkipChance.toString(),"% chance", 3);
        int listSize = CovertConfigManager.queues.roleMapsList.size();

        int i = 0;
        for (String Map : CovertConfigManager.queues.roleMapsList)
        {
            // Only the last entry gets a remove button, and not when it is the only one: with
            // three maps, i reaches 3 on the third and that box is removable; with one map, i is 1
            // and it stays a plain box.
            if (++i==listSize && i!=1) {
                LastBox = add_text_box_with_remove(Map, (button) -> {
                    // Dropping the last box from MapBoxes before save is what leaves that map out
                    // of roleMapsList, so the rebuilt screen shows one fewer.
                    MapBoxes.removeLast();
                    save();
                    Minecraft.getInstance().gui.setScreen(new QueuesChanceSettings(Component.literal("Likely Role"), parent));
                });
                MapBoxes.add(LastBox);
            }
            else MapBoxes.add(add_text_box("", Map));
        }
        // The Add button appears only below six entries, so it can raise the list to six at most.
        if (listSize<6) {
            add_button(Component.literal("Add map"), (button) -> {
                MapBoxes.add(add_text_box("", ""));
                save();
                Minecraft.getInstance().gui.setScreen(new QueuesChanceSettings(Component.literal("Likely Role"), parent));
            });
        }
    }
    @Override
    public void onClose() {
        save();
        super.onClose();
    }
}
