// Stand-in for Vault Hunters' SlotsElement: a sprite under each slot.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import java.util.List;
import net.minecraft.world.inventory.Slot;

public class SlotsElement<E extends SlotsElement<E>> extends AbstractSpatialElement<E> {
    private final List<Slot> slots;
    private final TextureAtlasRegion texture;

    public SlotsElement(Spatials spatial, List<Slot> slots, TextureAtlasRegion texture) {
        super(spatial);
        this.slots = slots;
        this.texture = texture;
    }

    @Override
    protected String describe() {
        StringBuilder text = new StringBuilder(" " + texture.check());
        slots.forEach(slot -> text.append("\n    slot (").append(world.x + slot.f_40220_).append(", ").append(world.y + slot.f_40221_).append("): ").append(slot.m_7993_()));
        return text.toString();
    }
}
