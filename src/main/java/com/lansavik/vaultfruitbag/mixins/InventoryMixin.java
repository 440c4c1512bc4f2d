/*
 * Hooks the start of Inventory.add so that a configured fruit the player receives can go into a
 * fruit bag before the normal inventory logic sees it. It does nothing while pickup is disabled in
 * config, when the stack is not a configured fruit, or while the player's open menu is a
 * FruitBagContainer.
 */
package com.lansavik.vaultfruitbag.mixins;

import com.lansavik.vaultfruitbag.config.VFBConfig;
import com.lansavik.vaultfruitbag.containers.FruitBagContainer;
import com.lansavik.vaultfruitbag.helpers.InventoryHelper;

import iskallia.vault.world.data.InventorySnapshotData;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value=Inventory.class, priority = 900)
public abstract class InventoryMixin implements InventorySnapshotData.InventoryAccessor {
    @Shadow @Final
    public Player f_35978_;

    @Inject(method = "add(Lnet/minecraft/world/item/ItemStack;)Z", at = @At("HEAD"), cancellable = true)
    public void add_fruitbag(ItemStack itemStack, CallbackInfoReturnable<Boolean> cir) {
        //skip while the bag menu is open
        if (!VFBConfig.ENABLE_PICKUP.get()
                || !VFBConfig.validFruits.contains(itemStack.m_41720_())
                || f_35978_.f_36096_ instanceof FruitBagContainer) return;
        // A true result makes add report success and skips the original method. On false, the
        // original add carries on with the same stack object.
        if (InventoryHelper.try_pickupFruitsToBag(itemStack, (Inventory)(Object)this)) {
            cir.setReturnValue(true);
        }
    }
}
