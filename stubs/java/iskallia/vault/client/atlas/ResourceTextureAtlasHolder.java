// Stand-in for Vault Hunters' ResourceTextureAtlasHolder: the PNGs under one texture folder.
package iskallia.vault.client.atlas;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class ResourceTextureAtlasHolder implements ITextureAtlas {
    private final ResourceLocation folder;
    private final Set<ResourceLocation> sprites = new HashSet<>();

    /**
     * Only the folder is kept; this stub ignores the texture manager, atlas id and validation
     * supplier the Vault Hunters class takes to build its atlas.
     */
    public ResourceTextureAtlasHolder(TextureManager textureManager, ResourceManager resourceManager, ResourceLocation atlasId,
                                      ResourceLocation folder, Supplier<List<ResourceLocation>> validationSupplier) {
        this.folder = folder;
    }

    /** Sprite "ns:gui/screen/slot" is the file assets/ns/textures/gui/screen/slot.png. */
    @Override
    public void reload(ResourceManager manager) {
        sprites.clear();
        for (ResourceLocation file : manager.m_6540_(folder.path(), name -> name.endsWith(".png"))) {
            if (!file.namespace().equals(folder.namespace())) continue;
            String path = file.path();
            sprites.add(new ResourceLocation(file.namespace(), path.substring("textures/".length(), path.length() - ".png".length())));
        }
    }

    @Override
    public boolean hasSprite(ResourceLocation sprite) { return sprites.contains(sprite); }
}
