// Stand-in for Forge's IContainerFactory: makes a menu from the data sent on opening it.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public interface IContainerFactory<T> {
    T create(int windowId, Inventory inv, FriendlyByteBuf data);
}
