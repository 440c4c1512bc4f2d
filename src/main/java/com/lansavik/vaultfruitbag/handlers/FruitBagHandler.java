/*
 * Shows a fruit bag's NBT counts as an item handler. The constructor makes one slot per edible
 * configured fruit, in config order, filled with the count stored in the bag. Every change is
 * written straight back to the bag through setFruitStack, keyed by the item's registry name. An
 * emptied slot no longer knows its item, so each path that clears a slot first stores the previous
 * stack in oldStack. onContentsChanged then writes 0 for that item and resets oldStack.
 */
package com.lansavik.vaultfruitbag.handlers;

import com.lansavik.vaultfruitbag.config.VFBConfig;
import com.lansavik.vaultfruitbag.helpers.FruitBagHelper;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

public class FruitBagHandler extends ItemStackHandler {

    protected final ItemStack delegate;

    private ItemStack oldStack = null;

    public FruitBagHandler(ItemStack delegate) {
        this.delegate = delegate;
        List<ItemStack> fruits = FruitBagHelper.getFruitStacksInBag(this.delegate);
        this.setSize(fruits.size());
        if (!fruits.isEmpty()) {
            for (int i = 0; i < fruits.size(); i++) {
                this.stacks.set(i, fruits.get(i));
            }
        }
    }

    @Override
    protected void onContentsChanged(int slot)
    {
        ItemStack fruit = getStackInSlot(slot);
        // A cleared slot with no remembered stack writes nothing. Writing 0 also moves the bag's
        // selection on inside setFruitStack.
        if(oldStack != null && fruit.m_41619_()){
            FruitBagHelper.setFruitStack(delegate, oldStack.m_41720_().getRegistryName().toString(), 0);
        }else if (!fruit.m_41619_()) {
            FruitBagHelper.setFruitStack(delegate, fruit.m_41720_().getRegistryName().toString(), fruit.m_41613_());
        }
        // Reset so that a later clear can't zero an item left over from an earlier change.
        oldStack = null;
    }

    @Override
    public void setStackInSlot(int slot, @NotNull ItemStack stack)
    {
        this.validateSlotIndex(slot);
        // The old stack is saved only when the slot is being cleared, because that is the only
        // case where its item is needed.
        if(stack.m_41619_())
            oldStack = stacks.get(slot);
        this.stacks.set(slot, stack);
        this.onContentsChanged(slot);
    }

    /**
     * With count <= 0 the given stack is treated as the item to zero: the slot is cleared and that
     * item's count in the bag becomes 0.
     */
    public void quickSetStackInSlot(int slot, @NotNull ItemStack stack, int count){
        validateSlotIndex(slot);
        if(count > 0){
            setStackInSlot(slot, stack);
            return;
        }
        oldStack = stack;
        stacks.set(slot, ItemStack.f_41583_);
        onContentsChanged(slot);
    }

    @Override
    public int getSlotLimit(int slot)
    {
        return 64;
    }

    @Override
    protected int getStackLimit(int slot, @NotNull ItemStack stack)
    {
        // ItemStackHandler normally caps a slot at the item's own max stack size, so this override
        // lets any fruit fill its slot to 64.
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack)
    {
        return VFBConfig.validFruits.contains(stack.m_41720_());
    }

    public ItemStack extractItemGUI(int slot, int amount, boolean simulate)
    {
        if (amount == 0)
            return ItemStack.f_41583_;
        this.validateSlotIndex(slot);
        ItemStack existing = this.stacks.get(slot);
        if (existing.m_41619_())
            return ItemStack.f_41583_;

        // Example: a slot holds 40 apples. A request for 10 leaves 30 in the slot and returns a
        // copy of 10. A request for 64 takes the whole stack.
        int toExtract = Math.min(amount, existing.m_41741_());
        if (existing.m_41613_() <= toExtract)
        {
            if (!simulate)
            {
                oldStack = existing;
                this.stacks.set(slot, ItemStack.f_41583_);
                this.onContentsChanged(slot);
                // The removed stack itself is returned, not a copy. The slot now holds the empty
                // stack, so keeping it is fine.
                return existing;
            }
            return existing.m_41777_();
        }
        else
        {
            if (!simulate)
            {
                // The slot stays non-empty here, so onContentsChanged writes the remaining count
                // and oldStack is only reset.
                oldStack = existing;
                this.stacks.set(slot, ItemHandlerHelper.copyStackWithSize(existing, existing.m_41613_() - toExtract));
                this.onContentsChanged(slot);
            }
            return ItemHandlerHelper.copyStackWithSize(existing, toExtract);
        }
    }
}
