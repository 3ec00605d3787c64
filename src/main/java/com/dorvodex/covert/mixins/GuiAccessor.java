package com.dorvodex.covert.mixins;

import com.dorvodex.covert.Util.GuiAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.Hud;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Environment(EnvType.CLIENT)
@Mixin(Hud.class)
public abstract class GuiAccessor implements GuiAccess {
    /**
     * Shadow binds by exact field name, so this must match Hud's field or the mixin fails to
     * apply.
     */
    @Shadow
    private Component overlayMessageString;

    @Override
    public Component covert$getActionBarText() {
        return this.overlayMessageString;
    }
}
