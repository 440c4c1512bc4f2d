// Stand-in for Vault Hunters' ButtonElement: only its four textures.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.atlas.TextureAtlasRegion;

public class ButtonElement {
    public record ButtonTextures(TextureAtlasRegion button, TextureAtlasRegion hover, TextureAtlasRegion press, TextureAtlasRegion disabled) {
    }
}
