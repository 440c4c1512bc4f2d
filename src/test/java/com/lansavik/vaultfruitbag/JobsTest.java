/*
 * Plays each job of the mod end to end through text commands fed to Main.act, starting from the
 * logged-in player and default config that GameTest sets up before every test; assertions read the
 * server's bag tag, the open menu in f_36096_ and the client screen.
 */
package com.lansavik.vaultfruitbag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lansavik.vaultfruitbag.client.FruitBagElementScreen;
import com.lansavik.vaultfruitbag.client.TexturesManager;
import com.lansavik.vaultfruitbag.config.VFBConfig;
import com.lansavik.vaultfruitbag.containers.FruitBagContainer;
import com.lansavik.vaultfruitbag.helpers.FruitBagHelper;

import com.simibubi.create.foundation.config.ui.SubMenuConfigScreen;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** One test a job, each played as a player would through the start. */
class JobsTest extends GameTest {
    private static List<Item> fruits(String... names) {
        return List.of(names).stream().map(GameTest::fruit).toList();
    }

    @Test
    void loadRegistersTheBagItsMenuConfigAndClientParts() {
        assertEquals(VFBRegistry.FRUIT_BAG, ForgeRegistries.ITEMS.getValue(new ResourceLocation("vaultfruitbag:bag")));
        assertEquals(VFBRegistry.FRUIT_BAG_CONTAINER, ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("vaultfruitbag:bag_container")));
        // The default config yields seven valid fruits, and the slot counts in the tests below
        // depend on that.
        assertEquals(7, VFBConfig.validFruits.size());
        // contains relies on ModConfig equality, so the registration in VaultFruitBag must keep
        // the COMMON type and this spec.
        assertTrue(ModLoadingContext.get().configs.contains(new ModConfig(ModConfig.Type.COMMON, VFBConfig.CONFIG, "vaultfruitbag")));
        // The atlas finds this sprite from the file
        // assets/vaultfruitbag/textures/gui/screen/bg.9.png.
        assertTrue(TexturesManager.SCREEN.get().hasSprite(new ResourceLocation("vaultfruitbag", "gui/screen/bg.9")));
    }

    @Test
    void sneakUseOpensTheBagMenuAndScreenOnlyFromTheMainHandOnTheServer() {
        giveBag();
        act("sneak on");
        assertEquals(InteractionResult.FAIL, bag().m_41682_(new Level(true), Main.player, InteractionHand.MAIN_HAND).getResult());
        // f_35976_ is the off-hand list; sneak-using a bag from there must open no menu.
        Main.player.m_150109_().f_35976_.set(0, new ItemStack(VFBRegistry.FRUIT_BAG));
        act("use off");
        assertNull(Main.player.f_36096_);

        act("use");
        // 43 slots: the player's 36 plus one for each of the seven default fruits.
        assertEquals(36 + 7, assertInstanceOf(FruitBagContainer.class, Main.player.f_36096_).f_38839_.size());
        assertTrue(assertInstanceOf(FruitBagElementScreen.class, Minecraft.m_91087_().f_91080_).toString().contains("slot (20, 0)"));
    }

    @Test
    void fruitGoesInAndOutOfTheBagInItsScreen() {
        // Container slots 27 to 35 are the hotbar, so 27 holds the bag, 28 the grapes and 29 the
        // mango; fruit slots start at 36, and shift-clicking 28 and 29 moves both stacks into the
        // bag.
        act("give vaultfruitbag:bag", "give the_vault:grapes 5", "give the_vault:mango 3", "sneak on", "use", "click 28 shift", "click 29 shift");
        assertEquals(5, count("grapes"));
        assertEquals(3, count("mango"));

        // Clicking the grapes' fruit slot takes all five onto the cursor and leaves the slot
        // showing air.
        assertEquals("Slot 37: 0 minecraft:air, carried: 5 the_vault:grapes", act("click 37"));
        assertEquals(0, count("grapes"));
        // The first click puts the grapes back; shift-clicking the mango slot sends its three to
        // inventory slot 9, not to the emptied hotbar slots.
        act("click 37", "click 39 shift");
        assertEquals(5, count("grapes"));
        assertEquals("3 the_vault:mango", Main.player.m_150109_().m_8020_(9).toString());

        act("click 27", "click 27 shift");
        assertEquals(VFBRegistry.FRUIT_BAG, bag().m_41720_());
        // With hotbar slot 0 emptied the menu has no bag left, and it is gone by the next screen
        // check.
        Main.player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        act("show screen");
        assertNull(Main.player.f_36096_);
    }

    @Test
    void eatingTakesTheSelectedFruitsTimeAndEffectAndKeepsTheBag() {
        giveBag("grapes", 1, "mango", 1);
        // With grapes selected, a plain use eats one and reports its 24 ticks, food and 20 s of
        // vault time.
        assertEquals("CONSUME, ate for 24 ticks: food +1, vault time +20s", act("use"));
        assertEquals(VFBRegistry.FRUIT_BAG, bag().m_41720_());
        assertEquals("the_vault:mango", selected());

        // f_35937_ is the instabuild ability: with it on, eating leaves the mango at 1; with it
        // off, the mango is eaten and a further use fails.
        Main.player.m_150110_().f_35937_ = true;
        act("use");
        assertEquals(1, count("mango"));
        Main.player.m_150110_().f_35937_ = false;
        act("use");
        assertEquals("FAIL", act("use"));
    }

    @Test
    void sneakScrollCyclesTheFruitOnTheServer() {
        giveBag("grapes", 1, "mango", 1);
        assertEquals("scroll passed on to the game", act("scroll 1"));
        assertEquals("scroll taken by the mod", act("sneak on", "scroll 1"));
        assertEquals("the_vault:mango", selected());
        // Scrolling wraps: forward from the mango returns to the grapes, and -1 steps back to the
        // mango.
        act("scroll 1");
        assertEquals("the_vault:grapes", selected());
        act("scroll -1");
        assertEquals("the_vault:mango", selected());
        assertEquals("scroll passed on to the game", act("slot 1", "scroll 1"));

        // Fruit picked up on the server before the client's copy is sent stays when the scroll lands.
        act("slot 0", "config Common.Enable Pickup = true");
        Main.player.m_150109_().m_36054_(new ItemStack(fruit("grapes"), 5));
        // Posting the event directly sends a scroll after the pickup; the count 6 is the 1 grape
        // given plus the 5 picked up, and only the selection changes, from mango to grapes.
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollEvent(1));
        assertEquals(6, count("grapes"));
        assertEquals("the_vault:grapes", selected());
    }

    @Test
    void nameAndTooltipShowTheSelectedFruitAndEveryCount() {
        giveBag();
        assertTrue(act("show held").startsWith("Name: Fruit Bag\n"));
        FruitBagHelper.setFruitStack(bag(), "the_vault:grapes", 3);
        String held = act("config Common.Enable Soulbound = true", "show held");
        assertTrue(held.startsWith("Name: Fruit Bag - Grapes\n"), held);
        // Every configured fruit is listed, even at 0, and the soulbound hint shows once Enable
        // Soulbound is on.
        assertTrue(held.contains("  Grapes: 3\n  Bitter Lemon: 0\n") && held.contains("Can be made Soulbound"), held);
        assertTrue(act("soulbound", "show held").contains("  Soulbound\n"));
    }

    @Test
    void openedPropertyFollowsTheSelection() {
        giveBag();
        assertTrue(act("show held").contains("opened: 0.0"));
        FruitBagHelper.setFruitStack(bag(), "the_vault:grapes", 3);
        assertTrue(act("show held").contains("opened: 1.0"));
    }

    @Test
    void theSelectedFruitIsDrawnOverTheBagPerView() {
        giveBag("grapes", 3);
        // The fruit is drawn first with its own scale and lift, then the bag at identity scale and
        // zero offset, so the fruit's transform must not carry over.
        assertTrue(act("show held").endsWith("Drawn:\n"
                + "  the_vault:grapes GUI scale (0.90, 0.90, 0.70) offset (0.000, 0.135, 0.000)\n"
                + "  vaultfruitbag:bag GUI scale (1.00, 1.00, 1.00) offset (0.000, 0.000, 0.000)"));
        assertTrue(act("show held FIRST_PERSON_LEFT_HAND").contains("grapes FIRST_PERSON_LEFT_HAND scale (0.80, 0.80, 0.60) offset (-0.128, 0.120, 0.000)"));
    }

    @Test
    void pickupFillsTheFirstBagAndTheRestGoesToTheInventory() {
        giveBag();
        act("give the_vault:grapes 2");
        assertEquals(0, count("grapes"));
        act("config Common.Enable Pickup = true", "give the_vault:grapes 70");
        // Of the 70 picked up, 64 fill the bag, the cap per fruit, and the other 6 join the
        // earlier 2 in slot 1, making 8.
        assertEquals(64, count("grapes"));
        assertEquals("8 the_vault:grapes", Main.player.m_150109_().m_8020_(1).toString());

        act("sneak on", "use", "give the_vault:mango 1");
        assertEquals(0, count("mango"));
    }

    @Test
    void theBagsFruitAddsToTheSpiritsRecoveryCostPerCostType() {
        // Pairs of cost type and expected total; each round dies holding the bag (3 grapes, 2
        // mango) and a stack of 4 star fruit.
        String[] costs = {"PER_STACK", "recovery cost 8", "PER_ITEM", "recovery cost 14", "NO_COST", "recovery cost 4"};
        for (int i = 0; i < costs.length; i += 2) {
            giveBag("grapes", 3, "mango", 2);
            act("give the_vault:star_fruit 4");
            // The totals fit 2 per charged unit: PER_STACK charges 4 stacks (bag, grapes, mango,
            // star fruit) for 8; PER_ITEM charges bag 2 plus 5 fruits at 2 plus star fruit 2 for
            // 14; NO_COST only bag and star fruit for 4.
            assertTrue(act("config Common.Cost Type = " + costs[i], "die 2").endsWith(costs[i + 1]));
        }
        giveBag("grapes", 3);
        assertTrue(act("config Common.Cost Type = PER_ITEM", "soulbound", "die 2").endsWith("recovery cost 0"));
    }

    @Test
    void aSoulboundBagGoesIntoTheSpiritUnlessTheOptionIsOn() {
        giveBag();
        // With Enable Soulbound off a soulbound bag goes into the spirit; turned on, the bag stays
        // out of it.
        assertTrue(act("soulbound", "die").startsWith("Spirit holds [1 vaultfruitbag:bag]"));
        giveBag();
        assertTrue(act("soulbound", "config Common.Enable Soulbound = true", "die").startsWith("Spirit holds []"));
    }

    @Test
    void loginSendsTheServerConfigToTheClient() {
        VFBConfig.FRUITS.set(List.of("the_vault:mango", "the_vault:grapes"));
        Main.login();
        // The client list must follow the server's order, mango before grapes, once the login sync
        // arrives.
        assertEquals(fruits("mango", "grapes"), VFBConfig.validFruits);
    }

    @Test
    void theConfigCommandOpensTheCommonConfigScreen() {
        // The command opens vaultfruitbag:common.Common, which parses to mod vaultfruitbag, type
        // COMMON and group Common, and lists the three keys under the Common. prefix with their
        // default values.
        assertEquals("Opening Fruit Bag Configs\nScreen: vaultfruitbag COMMON config: Common\n"
                + "  Enable Pickup = false\n  Enable Soulbound = false\n  Cost Type = PER_STACK", act("/fruitbag config"));
        assertInstanceOf(SubMenuConfigScreen.class, Minecraft.m_91087_().f_91080_);
    }

    @Test
    void configReloadDropsRefusedFruitsAndKeepsAtMost21() {
        act("config Fruits.VaultFruits = the_vault:grapes, the_vault:apple, the_vault:mango");
        assertEquals(fruits("grapes", "mango"), VFBConfig.validFruits);
        act("config Fruits.VaultFruits = " + String.join(",", Collections.nCopies(22, "the_vault:mango")));
        // Duplicates are kept, so 22 copies of the mango are cut to 21 rather than merged into
        // one.
        assertEquals(21, VFBConfig.validFruits.size());
    }
}
