package com.dorvodex.covert.Util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public interface GuiAccess {
    /**
     * Implemented by the mixin into class_329, so any class_329 instance can be cast to this
     * interface to call it.
     */
    class_2561 covert$getActionBarText();
}
