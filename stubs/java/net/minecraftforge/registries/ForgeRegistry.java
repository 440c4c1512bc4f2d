// Stand-in for Forge's IForgeRegistry: entries by name, a default for unknown ids.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<?>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final V defaultValue;

    public ForgeRegistry(V defaultValue) {
        this.defaultValue = defaultValue;
        if (defaultValue != null) register(defaultValue);
    }

    /**
     * A null name is stored as a key here, while Forge's registry rejects it.
     */
    public void register(V entry) { entries.put(entry.getRegistryName(), entry); }

    @SafeVarargs
    public final void registerAll(V... values) { for (V value : values) register(value); }

    public V getValue(ResourceLocation id) { return entries.getOrDefault(id, defaultValue); }

    public boolean containsKey(ResourceLocation id) { return entries.containsKey(id); }
}
