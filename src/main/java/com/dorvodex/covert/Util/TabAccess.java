/*
 * Accessor that a mixin adds to PlayerTabOverlay to expose its player comparator.
 */
package com.dorvodex.covert.Util;

import java.util.Comparator;

import net.minecraft.client.multiplayer.PlayerInfo;

public interface TabAccess {
    Comparator<PlayerInfo> covert$getPlayerComparator();
}
