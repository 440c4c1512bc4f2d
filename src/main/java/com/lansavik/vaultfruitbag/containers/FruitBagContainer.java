/*
 * Builds the bag's menu. It adds 36 player slots at container indices 0 to 35 (main rows 0–26,
 * hotbar 27–35), then one FruitSlot per configured fruit from index 36, laid out in centered rows
 * of up to seven. Slots are built once from VFBConfig.validFruits at construction, and the layout
 * getters give the screen the first row's width and offset. Shift-clicks send player stacks to
 * fruit slots first, then between the inventory and the hotbar. Fruit stacks go back through
 * custom_moveOverSizedItemStackTo, which merges into matching player stacks before filling one
 * empty slot.
 */
package com.lansavik.vaultfruitbag.containers;

import com.lansavik.vaultfruitbag.VFBRegistry;
import com.lansavik.vaultfruitbag.config.VFBConfig;
import com.lansavik.vaultfruitbag.items.FruitBagItem;

import iskallia.vault.container.oversized.OverSizedSlotContainer;
import iskallia.vault.container.slot.ConditionalReadSlot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class FruitBagContainer extends OverSizedSlotContainer {

    /**
     * Player inventory index of the bag; -1 makes hasBag fail.
     */
    private final int slot;
    private final Inventory inventory;

    /**
     * Holds only the fruit slots in the order they were added, which can differ from fruit indices
     * when a fruit is skipped.
     */
    private final List<Slot> fruitSlots = new ArrayList<>();
    /**
     * These stay -1 until initSlots sets them from the first fruit row.
     */
    private int maxCollums = -1;
    private int maxRows = -1;
    private int xOffset = -1;

    public FruitBagContainer(int id, Inventory inv, int slot) {
        super(VFBRegistry.FRUIT_BAG_CONTAINER, id, inv.f_35978_);
        this.inventory = inv;
        this.slot = slot;

        // Without a bag, or if the bag stack is empty or lacks a handler, the menu gets no slots
        // at all.
        if(!hasBag(inv.f_35978_)) return;

        inv.f_35978_.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(playerCap -> {
            ItemStack bag = inventory.m_8020_(slot);
            if(bag.m_41619_()) return;
            bag.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(bagCap -> initSlots(playerCap, bagCap));
        });
    }

    private void initSlots(IItemHandler playerHandler, IItemHandler bagHandler) {
        List<Item> fruits = VFBConfig.validFruits;

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Handler indices 9 to 35 become container slots 0 to 26, spaced 18 pixels apart
                // from y 50.
                m_38897_(new ConditionalReadSlot(playerHandler, 9 + col + row * 9, 8 + col * 18, 50 + row * 18, this::canAccess));
            }
        }

        for (int x = 0; x < 9; x++) {
            // Handler indices 0 to 8 follow as container slots 27 to 35 at y 108, which is why
            // fruit slots start at 36.
            m_38897_(new ConditionalReadSlot(playerHandler, x, 8 + x * 18, 108, this::canAccess));
        }

//        Rows & Collums and Offset algorithm
        maxRows = (int) Math.ceil(fruits.size() / 7.0);                                    //  Maximum Rows
        // Rows sit 20 pixels apart and extra rows shift upward: 10 fruits give maxRows 2 and
        // startY -20, so the rows sit at -20 and 0; an empty list gives maxRows 0 and no fruit
        // slots.
        int startY = (-20) * (maxRows - 1);                                                //  Start Offset in Y

        for (int row = 0; row < maxRows; row++) {                                          //  Rows
            int columns = Math.min(7, fruits.size() - row * 7); // Columnas por fila

            // Centers the row on x 80: 7 columns give 80 - 60 = 20, and 4 columns give 80 - 40 + 9
            // = 49.
            int startX = 80 + (columns / 2) * (-20);                                       //  Start Offset in X
            if (columns % 2 == 0) startX += 9;                                             // Ajuste para filas pares

            // Only the first row sets these, and it is the widest because every row but the last
            // holds 7.
            if(maxCollums == -1 ) maxCollums = columns;                                    // Maximos Collums
            if(xOffset == -1) xOffset = startX;                                            //  Offset Inicial

            for (int column = 0; column < columns; column++) {
                // The bag handler slot is the fruit's position in validFruits; a skipped fruit
                // leaves its index without a slot but doesn't move the rest.
                int index = column + row * 7;
                Item fruit = fruits.get(index);
                if (!fruit.m_41472_()) continue;
                fruitSlots.add(
                        m_38897_(new FruitSlot(bagHandler, index, startX + column * 20, startY + row * 20, this, fruit))
                );
            }
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // hasBag checks the inventory given at construction, not the player argument.
        return hasBag(player);
    }

    public boolean canAccess(int slot, ItemStack slotStack) {
        // Serves as the predicate for every slot here and rejects only FruitBagItem stacks;
        // FruitSlot adds its fruit check on top.
        return !(slotStack.m_41720_() instanceof FruitBagItem);
    }

    public List<Slot> getFruitSlots() {
        return fruitSlots;
    }

    public int getCollums() {
        // One fruit gives a first row 1 wide, but 3 is reported; 21 fruits give 7 columns and 3
        // rows, the most getRows allows.
        return Math.max(maxCollums, 3);
    }

    public int getRows() {
        return Math.min(maxRows, 3);
    }
//  If the columns are fewer than 3, positions centrally, else positions offset initial
    public int getXOffset() {
        // The offset is computed for a width of 3, 80 + 1 * -20 = 60, which also covers the empty
        // case where maxCollums is still -1.
        if(maxCollums < 3) return 80 + (getCollums() / 2) * (-20);
        return xOffset;
    }

    public boolean hasBag(Player player) {
        if(slot == -1) return false;

        ItemStack bagStack = inventory.m_8020_(slot);
        return !bagStack.m_41619_();
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack itemStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if(slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemStack = slotStack.m_41777_();
            // Player slots first try the fruit slots, from index 36 to the end; what they refuse
            // moves between the inventory and the hotbar.
            if (index >= 0 && index < 36 && m_38903_(slotStack, 36, this.f_38839_.size(), false)) {
                // Moved into the bag.
            } else if (index >= 0 && index < 27) {
                if (!m_38903_(slotStack, 27, 36, false)) return ItemStack.f_41583_;
            } else if (index >= 27 && index < 36) {
                if (!m_38903_(slotStack, 0, 27, false)) return ItemStack.f_41583_;
            } else if (!custom_moveOverSizedItemStackTo(slotStack, slot)) return ItemStack.f_41583_;

            if (slotStack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
            else slot.m_6654_();

            // An unchanged count means nothing moved, so an empty stack is returned and m_142406_
            // is not called.
            if (slotStack.m_41613_() == itemStack.m_41613_()) return ItemStack.f_41583_;
            slot.m_142406_(player, slotStack);
        }
        return itemStack;
    }

    private boolean custom_moveOverSizedItemStackTo(ItemStack sourceStack, Slot sourceSlot) {
        // Returns true if any part of the stack moved.
        boolean flag = false;

        int i;
        // Intentar combinar con slots existentes
        for(i = 0; !sourceStack.m_41619_() && i < 36; ++i) {
            Slot targetSlot = this.f_38839_.get(i);
            ItemStack slotStack = targetSlot.m_7993_();

            // Verificar si el slot contiene el mismo item y es compatible
            if(!slotStack.m_41619_() && slotStack.m_41720_() == sourceStack.m_41720_()
                    && ItemStack.m_41658_(sourceStack, slotStack)
                    && targetSlot.m_5857_(sourceStack)) {

                // With a limit of 64, 30 onto 20 gives 50 and empties the source; 10 onto 60 gives
                // 70, so the source shrinks by 4 to 6 and the target becomes 64.
                int total = slotStack.m_41613_() + sourceStack.m_41613_();
                int maxSize = targetSlot.m_5866_(slotStack);

                if(total <= maxSize) {
                    // Si toto el stack se puede añadir
                    // A fruit slot is cleared while its stack still names the fruit; at count 0 it would read as air.
                    if(sourceSlot instanceof FruitSlot) ((FruitSlot) sourceSlot).quickSet(sourceStack, 0);
                    sourceStack.m_41764_(0);
                    if(sourceSlot != null) sourceSlot.m_5852_(sourceStack);
                    slotStack.m_41764_(total);
                    targetSlot.m_5852_(slotStack);
                    targetSlot.m_6654_();
                    flag = true;
                } else if(slotStack.m_41613_() < maxSize) {
                    // Si puedo agregar una parte del stack
                    sourceStack.m_41774_(maxSize - slotStack.m_41613_());
                    if(sourceSlot != null) sourceSlot.m_5852_(sourceStack);
                    slotStack.m_41764_(maxSize);
                    targetSlot.m_5852_(slotStack);
                    targetSlot.m_6654_();
                    flag = true;
                }
            }
        }

        // Si queda item stack intentar mover
        if(!sourceStack.m_41619_()) {
            // The leftover fills only the first empty slot that accepts it, because of the break.
            for (i = 0; i < 36; ++i) {
                Slot targetSlot = this.f_38839_.get(i);
                ItemStack slotStack = targetSlot.m_7993_();

                // Comprobar si el target slot esta vacio
                if (slotStack.m_41619_() && targetSlot.m_5857_(sourceStack)) {
                    ItemStack copy = sourceStack.m_41777_();

                    // For a leftover of 100 and a limit of 64, 64 go into the slot and 36 stay in
                    // copy.
                    if (copy.m_41613_() > targetSlot.m_5866_(copy)) {
                        targetSlot.m_5852_(copy.m_41620_(targetSlot.m_5866_(copy)));
                    } else {
                        targetSlot.m_5852_(copy.m_41620_(copy.m_41613_()));
                    }

                    // Only a fruit source is written back here, either with the remainder or
                    // cleared through quickSet.
                    if(sourceSlot instanceof FruitSlot) {
                        if (copy.m_41619_()) ((FruitSlot) sourceSlot).quickSet(sourceStack, 0);
                        else sourceSlot.m_5852_(copy);
                    }

                    targetSlot.m_6654_();
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }
}
