/*
 * Sets the mod up when Forge constructs it: the common config spec is registered, both network
 * messages get their ids through NetworkManager, and a listener is added so ShowConfigCommand
 * joins the command tree whenever a RegisterCommandsEvent fires.
 */
package com.lansavik.vaultfruitbag;

import com.lansavik.vaultfruitbag.commands.ShowConfigCommand;
import com.lansavik.vaultfruitbag.config.VFBConfig;
import com.lansavik.vaultfruitbag.network.NetworkManager;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(VaultFruitBag.MOD_ID)
public class VaultFruitBag {
    public static final String MOD_ID = "vaultfruitbag";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public VaultFruitBag() {
        // Registered as COMMON, the type ShowConfigCommand opens as "vaultfruitbag:common.Common".
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, VFBConfig.CONFIG);
        NetworkManager.register();
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, RegisterCommandsEvent.class, this::onRegisterCommands);
    }

    /**
     * Forge fires this event each time a server builds its command tree, so the command is added
     * afresh on every start or reload.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        ShowConfigCommand.register(event.getDispatcher());
    }
}
