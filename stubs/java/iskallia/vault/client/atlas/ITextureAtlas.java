// Stand-in for Vault Hunters' ITextureAtlas: a GUI atlas.
package iskallia.vault.client.atlas;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;

public interface ITextureAtlas extends PreparableReloadListener {
    boolean hasSprite(ResourceLocation sprite);
}
