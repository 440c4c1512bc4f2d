/*
 * When the soulbound option is off, a fruit bag is always accepted by SpiritEntity.shouldAddItem,
 * bypassing the original check.
 */
package com.lansavik.vaultfruitbag.mixins;

import com.lansavik.vaultfruitbag.VFBRegistry;
import com.lansavik.vaultfruitbag.config.VFBConfig;

import iskallia.vault.entity.entity.SpiritEntity;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SpiritEntity.class, remap = false, priority = 1100)
public class SpiritEntityMixin {

    @Inject(method = "shouldAddItem",
            at = @At(value = "HEAD"),
            cancellable = true)
    private static void shouldAddItem_fruitbag(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // With soulbound enabled, or for any other item, the original logic decides.
        if (VFBConfig.ENABLE_SOULBOUND.get() || !stack.m_150930_(VFBRegistry.FRUIT_BAG)) return;
        cir.setReturnValue(true);
        cir.cancel();
    }
}
