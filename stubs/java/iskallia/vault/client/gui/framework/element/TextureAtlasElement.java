// Stand-in for Vault Hunters' TextureAtlasElement: one sprite.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.spatial.Spatials;

public class TextureAtlasElement<E extends TextureAtlasElement<E>> extends AbstractSpatialElement<E> {
    private final TextureAtlasRegion texture;

    public TextureAtlasElement(Spatials spatial, TextureAtlasRegion texture) {
        super(spatial);
        this.texture = texture;
    }

    @Override
    protected String describe() { return " " + texture.check(); }
}
