/*
 * Checks the rules beneath the jobs by calling FruitBagHelper, FruitBagHandler and the bag menu
 * directly: selection at the ends and when stock runs out, partial takes, valid fruit, slot
 * layout, quick-move limits and command failures.
 */
package com.lansavik.vaultfruitbag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lansavik.vaultfruitbag.containers.FruitBagContainer;
import com.lansavik.vaultfruitbag.handlers.FruitBagHandler;
import com.lansavik.vaultfruitbag.helpers.FruitBagHelper;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collections;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** The rules, branches and error paths the jobs rest on. */
class RulesTest extends GameTest {
    @Test
    void selectionStartsAtAnEndAndIsDroppedWhenNothingIsInStock() {
        giveBag("mango", 0, "grapes", 2, "star_fruit", 2);
        assertEquals("the_vault:mango", selected());
        // Taking from the selected mango, which has none, moves the selection on to the grapes.
        FruitBagHelper.extractFruit(bag(), fruit("mango"));
        assertEquals("the_vault:grapes", selected());

        // With the selection removed, previousFruit lands on the star fruit and nextFruit on the
        // grapes, the two stocked ends.
        bag().m_41698_("Inventory").m_128473_("selected");
        FruitBagHelper.previousFruit(bag());
        assertEquals("the_vault:star_fruit", selected());
        bag().m_41698_("Inventory").m_128473_("selected");
        FruitBagHelper.nextFruit(bag());
        assertEquals("the_vault:grapes", selected());

        FruitBagHelper.setFruitStack(bag(), "the_vault:grapes", 0);
        FruitBagHelper.setFruitStack(bag(), "the_vault:star_fruit", 0);
        FruitBagHelper.previousFruit(bag());
        // With no fruit in stock the selection is dropped and this gives 0.
        assertEquals(0, FruitBagHelper.isFruitSelected(bag()));
    }

    @Test
    void handlerTakesWholeOrPartAndAcceptsOnlyConfiguredFruit() {
        giveBag("grapes", 40);
        FruitBagHandler handler = new FruitBagHandler(bag());
        // Slot 1 is the grapes': 10 of 40 are taken, then asking for 64 yields only the 30 left.
        assertEquals(10, handler.extractItemGUI(1, 10, false).m_41613_());
        assertEquals(30, count("grapes"));
        assertEquals(30, handler.extractItemGUI(1, 64, false).m_41613_());
        assertEquals(0, count("grapes"));

        // The count argument sets the mango stack outright; 0 leaves slot 3 empty.
        handler.quickSetStackInSlot(3, new ItemStack(fruit("mango"), 5), 5);
        assertEquals(5, count("mango"));
        handler.quickSetStackInSlot(3, new ItemStack(fruit("mango"), 5), 0);
        assertEquals(0, count("mango"));
        assertTrue(handler.getStackInSlot(3).m_41619_());

        assertTrue(handler.isItemValid(0, new ItemStack(fruit("grapes"))));
        assertFalse(handler.isItemValid(0, new ItemStack(VFBRegistry.FRUIT_BAG)));
    }

    @Test
    void fruitSlotsAreLaidOutInCentredRowsOfSeven() {
        // fruits, rows, columns, x offset, first slot's x
        int[][] layouts = {{1, 1, 3, 60, 80}, {2, 1, 3, 60, 69}, {7, 1, 7, 20, 20}, {8, 2, 7, 20, 20}, {21, 3, 7, 20, 20}};
        giveBag();
        act("sneak on");
        for (int[] layout : layouts) {
            // Eight fruits no longer fit one row of seven and wrap to two.
            act("config Fruits.VaultFruits = " + String.join(",", Collections.nCopies(layout[0], "the_vault:mango")), "use");
            FruitBagContainer menu = (FruitBagContainer) Main.player.f_36096_;
            assertEquals(layout[0], menu.getFruitSlots().size());
            assertEquals(layout[1], menu.getRows());
            assertEquals(layout[2], menu.getCollums());
            assertEquals(layout[3], menu.getXOffset());
            assertEquals(layout[4], menu.getFruitSlots().get(0).f_40220_);
            // Rows grow upward 20 apart, so the first slot of three rows sits at y -40.
            assertEquals(-20 * (layout[1] - 1), menu.getFruitSlots().get(0).f_40221_);
            act("close");
        }
    }

    @Test
    void quickMoveTopsUpTo64AndStopsWhenTheInventoryIsFull() {
        giveBag("grapes", 60, "mango", 5, "star_fruit", 5);
        act("give the_vault:grapes 10", "give the_vault:mango 10", "sneak on", "use", "click 28 shift");
        // Only 4 of the 10 fit under the cap of 64; the other 6 go to inventory slot 9.
        assertEquals(64, count("grapes"));
        assertEquals("6 the_vault:grapes", Main.player.m_150109_().m_8020_(9).toString());
        // The grapes' fruit slot refuses mango.
        assertFalse(Main.player.f_36096_.f_38839_.get(37).m_5857_(new ItemStack(fruit("mango"))));

        act("click 39 shift");
        assertEquals(0, count("mango"));
        // The 5 mango merge with the 10 already in hotbar slot 2.
        assertEquals("15 the_vault:mango", Main.player.m_150109_().m_8020_(2).toString());

        // The 36 bags leave the inventory no room for the star fruit, so it stays in the bag.
        act("close", "give vaultfruitbag:bag 36", "use", "click 41 shift");
        assertEquals(5, count("star_fruit"));
    }

    @Test
    void theConfigCommandFailsWithoutAClientPlayerOrPermission() {
        Minecraft.m_91087_().f_91074_ = null;
        // With no client player the command reports failure instead of opening a screen.
        assertTrue(act("/fruitbag config").startsWith("[failure] Failed to run Fruit Bag command with error: Not in single-player!"));
        // A source built with level 0 fails the command's requirement, so the dispatcher throws
        // instead.
        assertThrows(CommandSyntaxException.class, () -> ModLoader.COMMANDS.execute("fruitbag config", new CommandSourceStack(0)));
    }
}
