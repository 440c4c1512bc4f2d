/*
 * Carries the server's fruit bag settings to a client. The no-argument constructor snapshots the
 * current VFBConfig values, encode and decode move them through the buffer, and handle applies
 * them on the client through VFBConfig.updateFromServer.
 */
package com.lansavik.vaultfruitbag.network;

import com.lansavik.vaultfruitbag.VaultFruitBag;
import com.lansavik.vaultfruitbag.config.VFBConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ConfigSyncMessage {
    private boolean pickup;
    private boolean soulbound;
    private VFBConfig.CostType costType;
    private List<? extends String> fruits;

    public ConfigSyncMessage() {
        this.pickup = VFBConfig.ENABLE_PICKUP.get();
        this.soulbound = VFBConfig.ENABLE_SOULBOUND.get();
        this.costType = VFBConfig.FRUITS_COST.get();
        this.fruits = VFBConfig.FRUITS.get();
    }

    public ConfigSyncMessage(boolean pickup, boolean soulbound, VFBConfig.CostType costType, List<String> fruits) {
        this.pickup = pickup;
        this.soulbound = soulbound;
        this.costType = costType;
        this.fruits = fruits;
    }

    /**
     * Field order here must match decode exactly: pickup, soulbound, cost type, then the fruit
     * count as an int followed by that many strings. A list of 3 fruits writes 3 and then three
     * strings.
     */
    public static void encode(ConfigSyncMessage message, FriendlyByteBuf buffer) {
        buffer.writeBoolean(message.pickup);
        buffer.writeBoolean(message.soulbound);
        buffer.m_130068_(message.costType);
        buffer.writeInt(message.fruits.size());
        message.fruits.forEach(buffer::m_130070_);
    }

    public static ConfigSyncMessage decode(FriendlyByteBuf buffer) {
        boolean pickup = buffer.readBoolean();
        boolean soulbound = buffer.readBoolean();
        VFBConfig.CostType costType = buffer.m_130066_(VFBConfig.CostType.class);
        int size = buffer.readInt();
        List<String> fruits = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            fruits.add(buffer.m_130277_());
        }
        return new ConfigSyncMessage(pickup, soulbound, costType, fruits);
    }

    public static void handle(ConfigSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork defers the config update to the main thread rather than the network thread;
        // the packet is marked handled without waiting for that work.
        context.enqueueWork(() -> {
            VFBConfig.updateFromServer(message.pickup, message.soulbound, message.costType, message.fruits);
            VaultFruitBag.LOGGER.info("Received config from server.");
        });
        context.setPacketHandled(true);
    }
}
