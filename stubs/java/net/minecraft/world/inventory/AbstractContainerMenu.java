// Stand-in for Minecraft's AbstractContainerMenu: slots, moving stacks between them, clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> f_38839_ = new ArrayList<>();
    public ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public abstract boolean m_6875_(Player player);

    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** Tops up equal stacks in [start, end), then fills empty slots that accept the stack; true if anything moved. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack held = slot.m_7993_();
                if (pass == 0 && !held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    int added = Math.min(stack.m_41613_(), slot.m_5866_(stack) - held.m_41613_());
                    if (added <= 0) continue;
                    held.m_41764_(held.m_41613_() + added);
                    stack.m_41774_(added);
                    slot.m_5852_(held);
                    moved = true;
                } else if (pass == 1 && held.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(slot.m_5866_(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** The game's left click: a shift-click quick-moves; a plain click takes a stack or puts the carried one down. */
    public void m_150399_(int index, boolean quickMove, Player player) {
        Slot slot = f_38839_.get(index);
        ItemStack held = slot.m_7993_();
        if (quickMove || carried.m_41619_()) {
            if (held.m_41619_() || !slot.m_8010_(player)) return;
            if (quickMove) {
                for (ItemStack moved = m_7648_(player, index); !moved.m_41619_() && slot.m_7993_().m_41720_() == moved.m_41720_(); ) moved = m_7648_(player, index);
                return;
            }
            carried = slot.m_6201_(held.m_41613_());
            slot.m_142406_(player, carried);
        } else if (slot.m_5857_(carried)) {
            if (held.m_41619_()) slot.m_5852_(carried.m_41620_(slot.m_5866_(carried)));
            else if (ItemStack.m_150942_(held, carried)) {
                int added = Math.max(0, Math.min(carried.m_41613_(), slot.m_5866_(carried) - held.m_41613_()));
                held.m_41764_(held.m_41613_() + added);
                carried.m_41774_(added);
                slot.m_5852_(held);
            }
        }
    }
}
