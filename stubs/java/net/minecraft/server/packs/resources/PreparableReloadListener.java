// Stand-in for Minecraft's PreparableReloadListener: reloads from the resource manager.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void reload(ResourceManager manager);
}
