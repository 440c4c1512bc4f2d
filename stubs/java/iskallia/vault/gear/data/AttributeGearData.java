// Stand-in for Vault Hunters' AttributeGearData: gear attributes in a stack's tag.
package iskallia.vault.gear.data;

import iskallia.vault.init.ModGearAttributes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class AttributeGearData {
    private final ItemStack stack;

    private AttributeGearData(ItemStack stack) { this.stack = stack; }

    public static AttributeGearData read(ItemStack stack) { return new AttributeGearData(stack); }

    public boolean hasAttribute(ModGearAttributes.GearAttribute attribute) {
        return stack.tag != null && stack.tag.values.get("vaultGearData") instanceof CompoundTag data && data.m_128441_(attribute.id());
    }

    public void addAttribute(ModGearAttributes.GearAttribute attribute) {
        stack.m_41698_("vaultGearData").m_128379_(attribute.id(), true);
    }
}
