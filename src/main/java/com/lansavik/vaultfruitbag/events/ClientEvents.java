/*
 * Registers the client-side hooks for the fruit bag and lets the player cycle the bag's selected
 * fruit with the mouse wheel. During client setup it adds an "opened" item property, driven by
 * whether the bag has a fruit selected, and binds the bag container to its screen. Every reload
 * listener in TexturesManager's registry is added when Forge asks for them. The nested Forge-bus
 * class turns a wheel scroll into a selection change on the main-hand bag and sends that change to
 * the server.
 */
package com.lansavik.vaultfruitbag.events;

import com.lansavik.vaultfruitbag.VFBRegistry;
import com.lansavik.vaultfruitbag.client.FruitBagElementScreen;
import com.lansavik.vaultfruitbag.client.TexturesManager;
import com.lansavik.vaultfruitbag.helpers.FruitBagHelper;
import com.lansavik.vaultfruitbag.network.CycleMessage;
import com.lansavik.vaultfruitbag.network.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents
{


    @SubscribeEvent(priority = EventPriority.LOW)
    public static void setupClient(final FMLClientSetupEvent event)
    {
        registerPredicates();
        registerScreen();
    }


    @SubscribeEvent
    public static void registerListeners(final RegisterClientReloadListenersEvent event) {
        // Each registry entry is a supplier, so each listener is built here, at the moment Forge
        // collects reload listeners.
        TexturesManager.REGISTRY.values().stream().map(Supplier::get).forEach(event::registerReloadListener);
    }

    private static void registerScreen() {
        MenuScreens.m_96206_(VFBRegistry.FRUIT_BAG_CONTAINER, FruitBagElementScreen::new);
    }

    private static void registerPredicates() {
        // isFruitSelected returns 1 or 0, so model overrides can switch on an "opened" value of 1
        // whenever the bag's tag holds a selection.
        ItemProperties.register(VFBRegistry.FRUIT_BAG, new ResourceLocation("opened"), ((itemStack, level, livingEntity, seed) -> FruitBagHelper.isFruitSelected(itemStack)));
    }


    @Mod.EventBusSubscriber(modid = "vaultfruitbag", value = {Dist.CLIENT})
    static class ClientForgeEvents
    {
        @SubscribeEvent
        public static void onMouseScroll(InputEvent.MouseScrollEvent event)
        {
            double delta = event.getScrollDelta();
            Player player = Minecraft.m_91087_().f_91074_;

            // There is no client player before a world is joined, and scrolling in menus must
            // still work then.
            if (player == null)
                return;

            if(player.m_6047_()){
                ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
                if(stack.m_41619_() || !stack.m_150930_(VFBRegistry.FRUIT_BAG))
                    return;
                // A delta of 0 leaves the selection unchanged, but the current stack is still sent
                // below.
                if(delta > 0){
                    stack =  FruitBagHelper.nextFruit(stack);
                }else if(delta < 0){
                    stack =  FruitBagHelper.previousFruit(stack);
                }
                // nextFruit and previousFruit change the stack's tag in place and return that same
                // stack, so the client copy already shows the new selection and the message
                // carries it to the server.
                NetworkManager.CHANNEL.sendToServer(new CycleMessage(stack, player.m_150109_().f_35977_));
                // Cancelling stops any further handling of this scroll while the bag is cycled.
                event.setCanceled(true);
            }
        }
    }

}
