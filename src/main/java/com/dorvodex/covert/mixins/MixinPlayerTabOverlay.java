/*
 * Rewrites each name the tab list shows while the suspicion tracker is on. After getNameForDisplay
 * returns, it wraps SusMod.tabLocation into range and sorts the listed players to find the
 * selected one. It then prefixes the name with a red "[X]" for SusList, a green "[X]" for
 * InnoList, or "[ ]" otherwise. The selected player also gets "> " and is stored in CovertClient
 * as SusPlayerProfile and SusPlayer.
 */
package com.dorvodex.covert.mixins;

import com.dorvodex.covert.Configs.CovertConfigManager;
import com.dorvodex.covert.CovertClient;
import com.dorvodex.covert.CovertMods.Suspicion.SusMod;

import java.util.Comparator;

import net.minecraft.Optionull;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;
import net.minecraft.world.scores.PlayerTeam;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerTabOverlay.class)
public class MixinPlayerTabOverlay {
    /**
     * Spectators sort last (key 1 against 0), then players sort by team name, with "" when there
     * is no team, then by name ignoring case. For example, a spectator on team "a" still comes
     * after a non-spectator on team "z".
     */
    private static final Comparator<PlayerInfo> PLAYER_COMPARATOR = Comparator.comparingInt((PlayerInfo p) -> {
        return p.getGameMode() == GameType.SPECTATOR ? 1 : 0;
    }).thenComparing((p) -> {
        return Optionull.mapOrDefault(p.getTeam(), PlayerTeam::getName, "");
    }).thenComparing((p) -> {
        return p.getProfile().name();
    }, String::compareToIgnoreCase);
    private Component newName;
    /**
     * String UUID of the selected row, recomputed on every call.
     */
    private String UUID;
    @Inject(method = "getNameForDisplay", at = @At("RETURN"), cancellable = true)
    private void addPrefixToName(PlayerInfo playerInfo, CallbackInfoReturnable<Component> cir) {
        Minecraft mc = Minecraft.getInstance();
        Component originalName = cir.getReturnValue();
        // Wraps the selected index: past the last shown player goes to 0, and below 0 goes to the
        // last shown player. The tab list shows at most 80.
        int shown = Math.min(mc.player.connection.getListedOnlinePlayers().size(), 80);
        // Example: with 5 players shown, tabLocation 5 becomes 0 and -1 becomes 4.
        if(SusMod.tabLocation > shown - 1) {
            SusMod.tabLocation = 0;
        }
        else if(SusMod.tabLocation < 0 ) {
            SusMod.tabLocation = shown - 1;
        }

        // UUID of the player currently selected in tab order
        UUID = mc.player.connection.getListedOnlinePlayers()
                .stream()
                .sorted(PLAYER_COMPARATOR)
                .limit(80)
                .toList()
                .get(SusMod.tabLocation).getProfile().id().toString();
        if(CovertConfigManager.config.SuspicionTracker)
        {
            newName = originalName;

            // SusList is checked first, so a UUID in both lists gets the red marker.
            if (SusMod.SusList.contains(playerInfo.getProfile().id().toString())) {
                // getString() drops the original styling, so the leading § code sets the color
                // instead.
                newName = Component.literal("§c[X] " + originalName.getString());
            } else if (SusMod.InnoList.contains(playerInfo.getProfile().id().toString())) {
                newName = Component.literal("§a[X] " + originalName.getString());
            } else
            {
                newName = Component.literal("§r[ ] " + originalName.getString());
            }

            if(playerInfo.getProfile().id().toString().equals(UUID)) {
                // getPlayerByUUID gives null when that player is not loaded in the client world,
                // while the profile is still stored.
                CovertClient.SusPlayerProfile = playerInfo.getProfile();
                CovertClient.SusPlayer = mc.level.getPlayerByUUID(playerInfo.getProfile().id());

                newName = Component.literal("§r> " + newName.getString());
            }

            // With the tracker off the return value is left as is, though the wrap and UUID lookup
            // above still ran.
            cir.setReturnValue(newName);
        }
    }
}
