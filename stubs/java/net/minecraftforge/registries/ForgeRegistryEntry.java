// Stand-in for Forge's ForgeRegistryEntry: a registry name, in the loading mod's namespace if none is given.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public V setRegistryName(String name) {
        registryName = new ResourceLocation(name.contains(":") ? name : ModLoadingContext.get().getActiveNamespace() + ":" + name);
        return (V) this;
    }

    public ResourceLocation getRegistryName() { return registryName; }
}
