package com.lansavik.vaultfruitbag.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class CycleMessage {
    private ItemStack bagStack;
    private int slot;

    public CycleMessage(ItemStack bagStack, int slot) {
        this.bagStack = bagStack;
        this.slot = slot;
    }

    public static void encode(CycleMessage message, FriendlyByteBuf buf) {
        buf.writeItemStack(message.bagStack, false);
        buf.writeInt(message.slot);
    }

    public static CycleMessage decode(FriendlyByteBuf buf) {
        return new CycleMessage(buf.m_130267_(), buf.readInt());
    }

    public static void handle(CycleMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> context.getSender().m_150109_().m_6836_(message.slot, message.bagStack));
        context.setPacketHandled(true);
    }
}
