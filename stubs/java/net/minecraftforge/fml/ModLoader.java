// Stand-in for Forge's mod loader: finds the mod's classes, builds the mod, fires the loading events in order.
package net.minecraftforge.fml;

import com.mojang.brigadier.CommandDispatcher;
import iskallia.vault.init.ModItems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();

    /** Loads the mod whose META-INF/mods.toml is on the classpath, as a client with its integrated server. */
    public static void loadMods() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path root = Path.of(loader.getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.map(root::relativize).map(Path::toString).filter(name -> name.endsWith(".class")).<Class<?>>map(name -> {
                try {
                    return Class.forName(name.substring(0, name.length() - 6).replace('/', '.').replace('\\', '.'), false, loader);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }).toList();
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.registerFruits();
        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod == null) continue;
            ModLoadingContext.get().activeNamespace = mod.value();
            modClass.getConstructor().newInstance();
        }
        for (Class<?> subscriber : classes) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // The annotation's sides and modid are ignored, so every annotated class is
            // registered, unlike Forge, which skips subscribers not meant for the running side.
            if (annotation != null) (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        // Only items and menus get a registry event here, items before menus, where Forge posts
        // one for each registry.
        modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(MenuType.class, ForgeRegistries.CONTAINERS));
        for (ModConfig config : ModLoadingContext.get().configs) {
            config.spec().afterReload();
            modBus.post(new ModConfigEvent());
        }
        modBus.post(new FMLClientSetupEvent());
        RegisterClientReloadListenersEvent reload = new RegisterClientReloadListenersEvent();
        modBus.post(reload);
        reload.listeners.forEach(listener -> listener.reload(Minecraft.m_91087_().m_91098_()));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
    }
}
