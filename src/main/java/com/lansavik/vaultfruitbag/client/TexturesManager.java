/*
 * Declares the texture atlas for this mod's screens and the named regions cut from it. register
 * records each atlas under its id in REGISTRY and returns a supplier wrapped in Memo.of, so the
 * atlas holder is only built, from the running client's texture and resource managers, when that
 * supplier is first called. Every region here, the nine-slice background, slot, inventory and the
 * button states, resolves through the SCREEN supplier.
 */
package com.lansavik.vaultfruitbag.client;

import iskallia.vault.client.atlas.ITextureAtlas;
import iskallia.vault.client.atlas.ResourceTextureAtlasHolder;
import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.element.ButtonElement;
import iskallia.vault.client.gui.framework.render.NineSlice;
import iskallia.vault.util.function.Memo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TexturesManager {
    /**
     * Keyed by atlas id; register refuses a second entry with an id already present.
     */
    public static final Map<ResourceLocation, Supplier<ITextureAtlas>> REGISTRY = new HashMap<>();

    private static Supplier<ITextureAtlas> register(ResourceLocation id, ResourceLocation resourceLocation,
                                                    @Nullable Supplier<List<ResourceLocation>> validationSupplier) {
        // A duplicate throws IllegalStateException while the class initialises, since registration
        // runs from static field initialisers such as SCREEN.
        if (REGISTRY.containsKey(id)) {
            throw new IllegalStateException("Duplicate atlas resource location registered: " + id);
        }

        // The lambda defers reading the Minecraft client instance until the supplier is used, so
        // loading this class alone does not touch the texture or resource managers.
        Supplier<ITextureAtlas> supplier = Memo.of(() -> {
            TextureManager textureManager = Minecraft.m_91087_().f_90987_;
            ResourceManager resourceManager = Minecraft.m_91087_().m_91098_();
            return new ResourceTextureAtlasHolder(textureManager, resourceManager, id, resourceLocation, validationSupplier); });

        REGISTRY.put(id, supplier);

        return supplier;
    }

    /**
     * Declared before the regions that use it, because static initialisers run top to bottom and
     * each region below is built with the SCREEN supplier.
     */
    public static final Supplier<ITextureAtlas> SCREEN =
            register(new ResourceLocation("vaultfruitbag", "textures/atlas/screen.png"), new ResourceLocation("vaultfruitbag", "textures/gui/screen"), null);

    /**
     * Background cut with all four edges at 5, so the corners keep their size while the middle
     * stretches, as it does when the screen sizes it to 172 by 95.
     */
    public static final NineSlice.TextureRegion BG = NineSlice.region(SCREEN,
            new ResourceLocation("vaultfruitbag", "gui/screen/bg.9"), NineSlice.slice(5, 5, 5, 5));
    public static final TextureAtlasRegion SLOT = TextureAtlasRegion.of(SCREEN,
            new ResourceLocation("vaultfruitbag", "gui/screen/slot"));
    public static final TextureAtlasRegion INVENTORY = TextureAtlasRegion.of(SCREEN,
            new ResourceLocation("vaultfruitbag", "gui/screen/inventory"));

    public static final TextureAtlasRegion BUTTON_LEFT =
            TextureAtlasRegion.of(SCREEN, new ResourceLocation("vaultfruitbag", "gui/screen/button_left"));
    public static final TextureAtlasRegion BUTTON_LEFT_DISABLED =
            TextureAtlasRegion.of(SCREEN, new ResourceLocation("vaultfruitbag", "gui/screen/button_left_disabled"));
    public static final TextureAtlasRegion BUTTON_LEFT_HOVER =
            TextureAtlasRegion.of(SCREEN, new ResourceLocation("vaultfruitbag", "gui/screen/button_left_hover"));
    public static final TextureAtlasRegion BUTTON_LEFT_PRESSED =
            TextureAtlasRegion.of(SCREEN, new ResourceLocation("vaultfruitbag", "gui/screen/button_left_pressed"));
    /**
     * Groups the four left-button regions in the order ButtonTextures takes them; the right-button
     * set below follows the same order.
     */
    public static final ButtonElement.ButtonTextures BUTTON_LEFT_TEXTURES =
            new ButtonElement.ButtonTextures(BUTTON_LEFT, BUTTON_LEFT_HOVER, BUTTON_LEFT_PRESSED, BUTTON_LEFT_DISABLED);
    public static final TextureAtlasRegion BUTTON_RIGHT =
            TextureAtlasRegion.of(SCREEN, new ResourceLocation("vaultfruitbag", "gui/screen/button_right"));
    public static final TextureAtlasRegion BUTTON_RIGHT_DISABLED =
            TextureAtlasRegion.of(SCREEN, new ResourceLocation("vaultfruitbag", "gui/screen/button_right_disabled"));
    public static final TextureAtlasRegion BUTTON_RIGHT_HOVER =
            TextureAtlasRegion.of(SCREEN, new ResourceLocation("vaultfruitbag", "gui/screen/button_right_hover"));
    public static final TextureAtlasRegion BUTTON_RIGHT_PRESSED =
            TextureAtlasRegion.of(SCREEN, new ResourceLocation("vaultfruitbag", "gui/screen/button_right_pressed"));
    public static final ButtonElement.ButtonTextures BUTTON_RIGHT_TEXTURES =
            new ButtonElement.ButtonTextures(BUTTON_RIGHT, BUTTON_RIGHT_HOVER, BUTTON_RIGHT_PRESSED, BUTTON_RIGHT_DISABLED);
}
