/*
 * Makes PlayerTabOverlay implement TabAccess and returns its private static PLAYER_COMPARATOR
 * through the @Shadow field. Other code can then cast an overlay to TabAccess and sort players
 * with that comparator.
 */
package com.dorvodex.covert.mixins;

import com.dorvodex.covert.Util.TabAccess;

import java.util.Comparator;

import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.multiplayer.PlayerInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(PlayerTabOverlay.class)
public class MixinPlayerComparator implements TabAccess {
    @Shadow
    private static Comparator<PlayerInfo> PLAYER_COMPARATOR;
    @Override
    public Comparator<PlayerInfo> covert$getPlayerComparator() {
        return PLAYER_COMPARATOR;
    }
}
