// Stand-in for Vault Hunters' SpiritEntity: which items go into a spirit.
package iskallia.vault.entity.entity;

import iskallia.vault.gear.data.AttributeGearData;
import iskallia.vault.init.ModGearAttributes;
import net.minecraft.world.item.ItemStack;

public class SpiritEntity {
    public static boolean shouldAddItem(ItemStack stack) {
        return !stack.m_41619_() && !AttributeGearData.read(stack).hasAttribute(ModGearAttributes.SOULBOUND);
    }
}
