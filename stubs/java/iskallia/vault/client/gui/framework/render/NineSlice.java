// Stand-in for Vault Hunters' NineSlice: a sprite with fixed borders.
package iskallia.vault.client.gui.framework.render;

import iskallia.vault.client.atlas.ITextureAtlas;
import iskallia.vault.client.atlas.TextureAtlasRegion;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class NineSlice {
    public static Slice slice(int left, int right, int top, int bottom) { return new Slice(left, right, top, bottom); }

    public static TextureRegion region(Supplier<ITextureAtlas> atlas, ResourceLocation sprite, Slice slice) {
        return new TextureRegion(TextureAtlasRegion.of(atlas, sprite), slice);
    }

    public record Slice(int left, int right, int top, int bottom) {
    }

    public record TextureRegion(TextureAtlasRegion region, Slice slice) {
    }
}
