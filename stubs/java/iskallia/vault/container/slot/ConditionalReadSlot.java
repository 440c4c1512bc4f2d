// Stand-in for Vault Hunters' ConditionalReadSlot: a slot that moves only stacks its predicate accepts.
package iskallia.vault.container.slot;

import java.util.function.BiPredicate;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class ConditionalReadSlot extends SlotItemHandler {
    private final BiPredicate<Integer, ItemStack> predicate;

    public ConditionalReadSlot(IItemHandler handler, int index, int x, int y, BiPredicate<Integer, ItemStack> predicate) {
        super(handler, index, x, y);
        this.predicate = predicate;
    }

    @Override
    public boolean m_5857_(ItemStack stack) { return predicate.test(getSlotIndex(), stack) && super.m_5857_(stack); }

    @Override
    public boolean m_8010_(Player player) { return predicate.test(getSlotIndex(), m_7993_()); }
}
