/*
 * Settings screen for the queue options, with five toggles, three of which also carry a sub-screen
 * for their own options. Each click flips one boolean on the shared CovertConfigManager.queues
 * object and writes it with QueuesConfig.save(). It then replaces this screen with a fresh
 * QueuesSettings built with the same parent, so the buttons are rebuilt from the new values and
 * closing still leads back to where the user came from.
 */
package com.dorvodex.covert.GUI.ModSettings;

import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.Configs.QueuesConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class QueuesSettings extends BaseSettings{
    public QueuesSettings(Component title, Screen parent) {
        super(title, parent);
    }

    @Override
    protected void init() {
        // Assigned ahead of super.init() so the value is already set when the base class's init
        // runs.
        description = "Queue games automatically";
        super.init();
        // The sub-screen is given this screen as its parent. Saving comes before the screen swap,
        // so the new screen reads the already-flipped value when its init runs.
        add_toggle_with_settings("Skip Maps", CovertConfigManager.queues.skipMaps, button -> {
            CovertConfigManager.queues.skipMaps = !CovertConfigManager.queues.skipMaps;
            QueuesConfig.save();
            Minecraft.getInstance().gui.setScreen(new QueuesSettings(Component.literal("Queues"), parent));
        }, new QueuesMapSettings(Component.literal("Skip Maps"), this));

        add_toggle("Party Dead", CovertConfigManager.queues.partyDead, button -> {
            CovertConfigManager.queues.partyDead = !CovertConfigManager.queues.partyDead;
            QueuesConfig.save();
            Minecraft.getInstance().gui.setScreen(new QueuesSettings(Component.literal("Queues"), parent));
        });

        add_toggle_with_settings("Skip Players", CovertConfigManager.queues.skipPlayers, button -> {
            CovertConfigManager.queues.skipPlayers = !CovertConfigManager.queues.skipPlayers;
            QueuesConfig.save();
            Minecraft.getInstance().gui.setScreen(new QueuesSettings(Component.literal("Queues"), parent));
        }, new QueuesPlayerSettings(Component.literal("Skip Players"), this));

        add_toggle("Dead Lobby", CovertConfigManager.queues.deadLobby, button -> {
            CovertConfigManager.queues.deadLobby = !CovertConfigManager.queues.deadLobby;
            QueuesConfig.save();
            Minecraft.getInstance().gui.setScreen(new QueuesSettings(Component.literal("Queues"), parent));
        });

        add_toggle_with_settings("Likely Role", CovertConfigManager.queues.likelyRole, button -> {
            CovertConfigManager.queues.likelyRole = !CovertConfigManager.queues.likelyRole;
            QueuesConfig.save();
            Minecraft.getInstance().gui.setScreen(new QueuesSettings(Component.literal("Queues"), parent));
        }, new QueuesChanceSettings(Component.literal("Likely Role"), this));
    }
}
