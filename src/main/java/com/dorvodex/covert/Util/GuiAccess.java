package com.dorvodex.covert.Util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.network.chat.Component;

@Environment(EnvType.CLIENT)
public interface GuiAccess {
    /**
     * Implemented by the mixin into Hud, so mc.gui.hud can be cast to this interface to call it.
     */
    Component covert$getActionBarText();
}
