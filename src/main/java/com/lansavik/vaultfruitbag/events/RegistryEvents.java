/*
 * Forwards the mod-bus registry events to VFBRegistry. Item registration goes to register and
 * menu-type registration goes to registerMenu. Forge picks the listener by the event's generic
 * type.
 */
package com.lansavik.vaultfruitbag.events;

import com.lansavik.vaultfruitbag.VFBRegistry;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RegistryEvents
{

    @SubscribeEvent
    public static void onItemRegister(final RegistryEvent.Register<Item> event){
        VFBRegistry.register(event);
    }

    @SubscribeEvent
    public static void onContainerRegister(final RegistryEvent.Register<MenuType<?>> event){
        VFBRegistry.registerMenu(event);
    }

}
