// Stand-in for Forge's RegistryEvent.Register: one event per registry, for listeners of its type.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class RegistryEvent {
    public static class Register<T extends ForgeRegistryEntry<?>> extends Event {
        public final Class<?> type;
        private final ForgeRegistry<T> registry;

        public Register(Class<?> type, ForgeRegistry<T> registry) {
            this.type = type;
            this.registry = registry;
        }

        public ForgeRegistry<T> getRegistry() { return registry; }
    }
}
