// Stand-in for Vault Hunters' NineSliceElement: a nine-sliced sprite.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.gui.framework.render.NineSlice;
import iskallia.vault.client.gui.framework.spatial.Spatials;

public class NineSliceElement<E extends NineSliceElement<E>> extends AbstractSpatialElement<E> {
    private final NineSlice.TextureRegion texture;

    public NineSliceElement(Spatials spatial, NineSlice.TextureRegion texture) {
        super(spatial);
        this.texture = texture;
    }

    /**
     * Draws nothing, unlike Vault Hunters; it only checks the sprite.
     */
    @Override
    protected String describe() { return " " + texture.region().check(); }
}
