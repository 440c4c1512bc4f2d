/*
 * Registers the bag item and its menu type when the registry events fire. The item exists from
 * class load, but FRUIT_BAG_CONTAINER is only assigned inside registerMenu, so it stays null until
 * that event has run.
 */
package com.lansavik.vaultfruitbag;

import com.lansavik.vaultfruitbag.containers.FruitBagContainer;
import com.lansavik.vaultfruitbag.items.FruitBagItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.RegistryEvent;

public class VFBRegistry {
    public static final FruitBagItem FRUIT_BAG = new FruitBagItem("bag");
    public static MenuType<FruitBagContainer> FRUIT_BAG_CONTAINER;

    public static void register(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(FRUIT_BAG);
    }

    public static void registerMenu(RegistryEvent.Register<MenuType<?>> event) {
        FRUIT_BAG_CONTAINER = IForgeMenuType.create(VFBRegistry::createFruitBagContainer);

        event.getRegistry().registerAll(FRUIT_BAG_CONTAINER.setRegistryName("bag_container"));
    }

    /**
     * Client-side factory: the first int in the open buffer is read as the bag's slot index and
     * handed unchanged to the container.
     */
    private static FruitBagContainer createFruitBagContainer(int windowId, Inventory inv, FriendlyByteBuf data) {
        int sacSlot = data.readInt();
        return new FruitBagContainer(windowId, inv, sacSlot);
    }
}
