// Stand-in for Forge's NetworkHooks: opens a menu on the server, then its menu and screen on the client.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextWindowId;

    public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        // Ids count up across all players without wrapping, while Forge takes each player's own
        // counter, which wraps at 100.
        int windowId = ++nextWindowId;
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        extraData.accept(buffer);
        Player client = Minecraft.m_91087_().f_91074_;
        client.f_36096_ = menu.menuType.create(windowId, client.m_150109_(), buffer);
        Minecraft.m_91087_().m_91152_(MenuScreens.create(menu.menuType, client.f_36096_, client.m_150109_(), provider.m_5446_()));
    }
}
