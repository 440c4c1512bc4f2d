// Stand-in for Vault Hunters' spatial GUI element: its own position and a layout placing it.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.gui.framework.spatial.Spatials;

public abstract class AbstractSpatialElement<E extends AbstractSpatialElement<E>> {
    private final Spatials spatial;
    private Layout layout = (screen, gui, parent, world) -> world.translateXY(gui);
    protected Spatials world;

    protected AbstractSpatialElement(Spatials spatial) { this.spatial = spatial; }

    @SuppressWarnings("unchecked")
    public E layout(Layout layout) {
        this.layout = layout;
        return (E) this;
    }

    public int top() { return spatial.y; }

    /** Places the element from its own position and the GUI's. */
    public void layout(Object screen, Spatials gui) {
        world = Spatials.copy(spatial);
        layout.layout(screen, gui, gui, world);
    }

    /** What the element draws; a sprite missing from its atlas fails here, as drawing it would. */
    protected abstract String describe();

    @Override
    public String toString() { return getClass().getSimpleName() + " at " + world + describe(); }

    public interface Layout {
        void layout(Object screen, Spatials gui, Spatials parent, Spatials world);
    }
}
