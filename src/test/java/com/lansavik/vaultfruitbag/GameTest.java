package com.lansavik.vaultfruitbag;

import com.lansavik.vaultfruitbag.config.VFBConfig;
import com.lansavik.vaultfruitbag.helpers.FruitBagHelper;

import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod once through the stand-in loader and logs a new player in before each test, with the default config.
 */
abstract class GameTest {
    private static final List<? extends String> DEFAULT_FRUITS = VFBConfig.FRUITS.get();

    @BeforeEach
    void logIn() throws Exception {
        VFBConfig.ENABLE_PICKUP.set(false);
        VFBConfig.ENABLE_SOULBOUND.set(false);
        VFBConfig.FRUITS_COST.set(VFBConfig.CostType.PER_STACK);
        VFBConfig.FRUITS.set(DEFAULT_FRUITS);
        Main.start();
    }

    static String act(String... lines) {
        String shown = "";
        for (String line : lines) shown = Main.act(line);
        return shown;
    }

    /** Gives a bag holding the fruit given as name, count pairs; it lands in the held hotbar slot 0 of an empty inventory. */
    static void giveBag(Object... fruitCounts) {
        act("give vaultfruitbag:bag");
        for (int i = 0; i < fruitCounts.length; i += 2) FruitBagHelper.setFruitStack(bag(), "the_vault:" + fruitCounts[i], (Integer) fruitCounts[i + 1]);
    }

    /** The server's copy of the bag in hotbar slot 0. */
    static ItemStack bag() {
        return Main.player.m_150109_().m_8020_(0);
    }

    static Item fruit(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("the_vault:" + name));
    }

    static int count(String fruit) {
        return bag().m_41698_("Inventory").m_128451_("the_vault:" + fruit);
    }

    static String selected() {
        return bag().m_41698_("Inventory").m_128461_("selected");
    }
}
