/*
 * Opens the mod's single channel, vaultfruitbag:main, and gives it the cycle and config-sync
 * messages; register runs once from the mod's constructor, before any packet is sent.
 */
package com.lansavik.vaultfruitbag.network;

import com.lansavik.vaultfruitbag.VaultFruitBag;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkManager {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(VaultFruitBag.MOD_ID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids follow registration order (cycle 0, sync 1), so both sides must register the
        // messages in this same order.
        int id = 0;
        CHANNEL.registerMessage(id++, CycleMessage.class, CycleMessage::encode, CycleMessage::decode, CycleMessage::handle);
        CHANNEL.registerMessage(id++, ConfigSyncMessage.class, ConfigSyncMessage::encode, ConfigSyncMessage::decode, ConfigSyncMessage::handle);
    }
}
