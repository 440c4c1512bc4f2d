// Stand-in for Forge's ForgeRegistries: the item and menu registries.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Items.AIR);
    public static final ForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>(null);
}
