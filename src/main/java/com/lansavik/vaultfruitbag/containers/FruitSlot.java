/*
 * Ties one bag handler index to a single fruit item and routes every write and take through
 * FruitBagHandler, so the handler passed in must be one. Each handler update is followed by
 * m_6654_.
 */
package com.lansavik.vaultfruitbag.containers;

import com.lansavik.vaultfruitbag.handlers.FruitBagHandler;

import iskallia.vault.container.slot.ConditionalReadSlot;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

public class FruitSlot extends ConditionalReadSlot {

    /**
     * A stack is accepted only if the container allows it and its item is exactly defaultItem.
     */
    public FruitSlot(IItemHandler inventory, int index, int xPosition, int yPosition, FruitBagContainer container, Item defaultItem) {
        super(inventory, index, xPosition, yPosition, (slot, itemStack) -> container.canAccess(slot, itemStack)  && itemStack.m_41720_() == defaultItem);
    }

    @Override
    public int m_6641_() {
        return 64;
    }

    @Override
    public int m_5866_(@NotNull ItemStack stack) {
        // The lower of 64 and the item's own maximum applies, e.g. 16 for an item that stacks to
        // 16.
        return Math.min(this.m_6641_(), stack.m_41741_());
    }

    @Override
    public void m_5852_(@NotNull ItemStack stack) {
        ((FruitBagHandler) this.getItemHandler()).setStackInSlot(getSlotIndex(), stack);
        m_6654_();
    }

    public void quickSet(@NotNull ItemStack stack, int count) {
        ((FruitBagHandler) this.getItemHandler()).quickSetStackInSlot(getSlotIndex(), stack, count);
        m_6654_();
    }

    @Override
    @NotNull
    public ItemStack m_6201_(int amount) {
        // Takes go through the handler's extractItemGUI, not a plain extract.
        ItemStack stack = ((FruitBagHandler) this.getItemHandler()).extractItemGUI(getSlotIndex(), amount, false);
        m_6654_();
        return stack;
    }

    @Override
    public void m_142406_(Player player, ItemStack stack) {
        // After a take, whatever the slot now reports is written back to the handler at the same
        // index.
        m_6654_();
        ((FruitBagHandler) this.getItemHandler()).setStackInSlot(getSlotIndex(), this.m_7993_());
    }
}
