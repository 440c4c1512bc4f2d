// Stand-in for Minecraft's client: player, screen, resources, item renderer, connection.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.Connection;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public Screen f_91080_;
    public Connection connection;
    public final TextureManager f_90987_ = new TextureManager();
    private final ResourceManager resourceManager = new ResourceManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft m_91087_() { return INSTANCE; }

    public ResourceManager m_91098_() { return resourceManager; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public void m_6937_(Runnable task) { task.run(); }

    /**
     * Only init runs here; the game's setScreen also removes the old screen and sizes the new one.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_7856_();
    }
}
