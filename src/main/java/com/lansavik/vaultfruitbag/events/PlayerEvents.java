/*
 * When a player logs in on the server, logs the player's profile name and id and sends them a
 * ConfigSyncMessage over the mod channel. The client then receives the server's config. The cast
 * to ServerPlayer relies on this event firing on the server side.
 */
package com.lansavik.vaultfruitbag.events;

import com.lansavik.vaultfruitbag.VaultFruitBag;
import com.lansavik.vaultfruitbag.network.ConfigSyncMessage;
import com.lansavik.vaultfruitbag.network.NetworkManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerEvents {

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        VaultFruitBag.LOGGER.info("Syncing config to {} ({})", event.getPlayer().m_36316_().getName(), event.getPlayer().m_36316_().getId());
        NetworkManager.CHANNEL.sendTo(new ConfigSyncMessage(), ((ServerPlayer) event.getPlayer()).f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
