package com.dorvodex.covert.mixins;

import com.dorvodex.covert.Util.GuiAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public abstract class GuiAccessor implements GuiAccess {
    /**
     * Shadow binds by exact field name, so this must match class_329's field or the mixin fails to
     * apply.
     */
    @Shadow
    private class_2561 field_2018;

    @Override
    public class_2561 covert$getActionBarText() {
        return this.field_2018;
    }
}
