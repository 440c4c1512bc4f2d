/*
 * Adds the cost of a fruit bag's contents to what the spirit extractor charges for the bag. The
 * hook runs after getItemCost returns. For a non-soulbound bag with costing enabled, it calls the
 * shadowed getItemCost on each fruit stack in the bag and adds that result to the bag's own cost.
 */
package com.lansavik.vaultfruitbag.mixins;

import com.lansavik.vaultfruitbag.config.VFBConfig;
import com.lansavik.vaultfruitbag.helpers.FruitBagHelper;
import com.lansavik.vaultfruitbag.items.FruitBagItem;

import iskallia.vault.block.entity.SpiritExtractorTileEntity;
import iskallia.vault.config.SpiritConfig;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = SpiritExtractorTileEntity.RecoveryCost.class, remap = false)
public abstract class RecoveryCostMixin {

    @Shadow
    protected abstract boolean isSoulbound(ItemStack stack);

    @Shadow
    protected abstract int getItemCost(SpiritConfig.LevelCost cost, ItemStack item);

    @Inject(method = "getItemCost", at = @At("RETURN"), cancellable = true)
    private void getItemCost_fruitbag(SpiritConfig.LevelCost cost, ItemStack item, CallbackInfoReturnable<Integer> cir) {

        int totalItemCost = cir.getReturnValue();

        // Soulbound stacks, non-bag items and the NO_COST setting keep the original cost. The
        // nested calls below also come back through this hook, but fruit stacks are not
        // FruitBagItem, so they leave here unchanged.
        if (this.isSoulbound(item) || !(item.m_41720_() instanceof FruitBagItem)
                || VFBConfig.FRUITS_COST.get() == VFBConfig.CostType.NO_COST) {
            cir.setReturnValue(totalItemCost);
            return;
        }

        List<ItemStack> fruits = FruitBagHelper.getFruitStacksInBag(item);

        for (ItemStack fruit : fruits) {
            if (fruit.m_41619_())
                continue;
            //tag the fruit as bag content while its cost is computed
            fruit.m_41784_().m_128379_("bag", true);
            // PER_STACK charges a fruit stack's cost once, otherwise it is multiplied by the
            // count: a cost of 2 on a stack of 5 adds 2 or 10. Results of zero or less add
            // nothing.
            int fruitCost = getItemCost(cost, fruit);
            if (fruitCost > 0) {
                if (VFBConfig.FRUITS_COST.get() == VFBConfig.CostType.PER_STACK) {
                    totalItemCost += fruitCost;
                } else {
                    totalItemCost += fruitCost * fruit.m_41613_();
                }
            }
            // The marker is removed again, so the key exists only during the nested cost call.
            fruit.m_41784_().m_128473_("bag");
        }

        cir.setReturnValue(totalItemCost);
    }
}
