// Stand-in for Vault Hunters' TextureAtlasRegion: one sprite of an atlas.
package iskallia.vault.client.atlas;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public record TextureAtlasRegion(Supplier<ITextureAtlas> atlas, ResourceLocation sprite) {
    public static TextureAtlasRegion of(Supplier<ITextureAtlas> atlas, ResourceLocation sprite) { return new TextureAtlasRegion(atlas, sprite); }

    /** Fails when the atlas lacks the sprite, as drawing it would. */
    public ResourceLocation check() {
        if (!atlas.get().hasSprite(sprite)) throw new IllegalStateException("Missing sprite " + sprite);
        return sprite;
    }
}
