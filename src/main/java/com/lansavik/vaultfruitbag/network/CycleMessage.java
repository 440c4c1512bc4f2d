/*
 * Asks the server to change a fruit bag's selected fruit. The client sends its bag stack and
 * inventory slot, and the server copies the selection onto its own bag in that slot only after
 * checking it.
 */
package com.lansavik.vaultfruitbag.network;

import java.util.function.Supplier;

import com.lansavik.vaultfruitbag.VFBRegistry;
import com.lansavik.vaultfruitbag.helpers.FruitBagHelper;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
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
        // Java evaluates these arguments left to right, so the stack is read before the int,
        // matching encode's order.
        return new CycleMessage(buf.m_130267_(), buf.readInt());
    }

    public static void handle(CycleMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Only the client's selection is taken, into the fruit bag the server holds in that slot.
        context.enqueueWork(() -> {
            ItemStack serverBag = context.getSender().m_150109_().m_8020_(message.slot);
            Item fruit = FruitBagHelper.getSelectedFruit(message.bagStack);
            // Nothing changes unless the server's stack in that slot is a fruit bag, the client's
            // stack names a selected fruit, and the server's bag holds that fruit; the fruit's
            // registry name is then stored as a string under SELECTED in the bag's TAG compound.
            if (serverBag.m_150930_(VFBRegistry.FRUIT_BAG) && fruit != null && FruitBagHelper.hasFruit(serverBag, fruit))
                serverBag.m_41698_(FruitBagHelper.TAG).m_128359_(FruitBagHelper.SELECTED, fruit.getRegistryName().toString());
        });
        context.setPacketHandled(true);
    }
}
