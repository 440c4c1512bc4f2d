// Stand-in for Vault Hunters' SpiritExtractorTileEntity: the cost of reviving a spirit.
package iskallia.vault.block.entity;

import iskallia.vault.config.SpiritConfig;
import iskallia.vault.gear.data.AttributeGearData;
import iskallia.vault.init.ModGearAttributes;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class SpiritExtractorTileEntity {
    public static class RecoveryCost {
        public int getTotalCost(SpiritConfig.LevelCost cost, List<ItemStack> items) {
            return items.stream().mapToInt(item -> getItemCost(cost, item)).sum();
        }

        protected boolean isSoulbound(ItemStack stack) {
            return AttributeGearData.read(stack).hasAttribute(ModGearAttributes.SOULBOUND);
        }

        protected int getItemCost(SpiritConfig.LevelCost cost, ItemStack item) {
            return isSoulbound(item) ? 0 : cost.pricePerStack();
        }
    }
}
