/*
 * Builds a Forge config spec with pickup and soulbound switches, a revive cost type and a list of
 * fruit item ids, and keeps validFruits, the resolved Item list, in step with it. onLoad rebuilds
 * validFruits on each config event. updateFromServer overwrites all four values with the server's
 * and rebuilds the list the same way. Both paths keep only the first 21 ids, in order.
 */
package com.lansavik.vaultfruitbag.config;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "vaultfruitbag", bus = Mod.EventBusSubscriber.Bus.MOD)
public class VFBConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static ForgeConfigSpec CONFIG;

    public static ForgeConfigSpec.ConfigValue<Boolean> ENABLE_PICKUP;
    public static ForgeConfigSpec.ConfigValue<Boolean> ENABLE_SOULBOUND;
    public static ForgeConfigSpec.ConfigValue<CostType> FRUITS_COST;
    public static ForgeConfigSpec.ConfigValue<List<? extends String>> FRUITS;
    public static List<Item> validFruits;

    static {
        // Entries defined between push and pop land in the Common section; the pop must come
        // before the next push or Fruits would nest inside Common.
        BUILDER.push("Common");
        ENABLE_PICKUP = BUILDER.comment("Enable / Disable the possibility to auto pickup vault fruits directly to the bag.")
					           .define("Enable Pickup", false);
        ENABLE_SOULBOUND = BUILDER.comment("Enable / Disable the possibility to add Soulbound to the Fruit Bag.")
                .define("Enable Soulbound", false);

		FRUITS_COST = BUILDER.comment("Type cost to be applied on spirit revive.")
		                     .defineEnum("Cost Type", CostType.PER_STACK);

        BUILDER.pop();

        BUILDER.push("Fruits");
        // Each entry must pass validateItemName, so ids absent from the item registry are
        // rejected; the cap of 21 matches the three rows of seven fruit slots that
        // FruitBagContainer lays out.
        FRUITS = BUILDER.comment("List of vault fruits allowed in the bag. Max: 21 different fruits")
				        .defineList("VaultFruits", List.of("the_vault:sweet_kiwi",
                                "the_vault:grapes", "the_vault:bitter_lemon", "the_vault:mango",
				                        "the_vault:sour_orange", "the_vault:star_fruit", "the_vault:mystic_pear"), VFBConfig::validateItemName);

		BUILDER.pop();
        // build runs once, after every define, so CONFIG covers all four entries.
        CONFIG = BUILDER.build();
    }

    public static void reloadConfig() {
        CONFIG.afterReload();
    }

//  Method: Sync the Config from the server
     public static void updateFromServer(boolean serverPickup, boolean serverSoulbound, CostType serverCostType, List<? extends String> serverFruits) {
        ENABLE_PICKUP.set(serverPickup);
        ENABLE_SOULBOUND.set(serverSoulbound);
        FRUITS_COST.set(serverCostType);
        FRUITS.set(serverFruits);
        // Actualizar validFruits basado en la nueva configuración
        validFruits.clear();
        // validFruits is pointed at a new list built from the value just set, not refilled in
        // place.
        validFruits = FRUITS.get().stream().limit(21)
                .map(itemName -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName)))
                .collect(Collectors.toList());
    }
//  Enum for Cost Type
    public enum CostType {
        NO_COST, PER_STACK, PER_ITEM
    }

    // Metodo para validar nombres de items en el TOML
    private static boolean validateItemName(final Object object) {
        // Accepts only String values whose id the item registry contains.
        return object instanceof String itemName && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // validFruits starts null, so the first event creates the list and later events reuse it.
        if (validFruits == null) {
            validFruits = new ArrayList<>();
        }
        validFruits.clear();
        List<? extends String> fruitIds = FRUITS.get();
        // With 25 ids, only indices 0 to 20 are resolved; an empty id list leaves validFruits
        // empty.
        for (int i = 0; i < fruitIds.size() && i < 21; i++) { // Limit to 21 fruits
            validFruits.add(ForgeRegistries.ITEMS.getValue(new ResourceLocation(fruitIds.get(i))));
        }
    }
}
