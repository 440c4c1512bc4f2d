// Stand-in for Vault Hunters' AbstractElementContainerScreen: a menu's screen made of elements.
package iskallia.vault.client.gui.framework.screen;

import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.element.AbstractSpatialElement;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractElementContainerScreen<C extends AbstractContainerMenu> extends Screen {
    protected final C menu;
    private final List<AbstractSpatialElement<?>> elements = new ArrayList<>();
    private Spatials gui = Spatials.zero();

    /**
     * Only the menu and title are kept; this stub ignores the inventory, renderers and tooltip
     * renderer passed in.
     */
    protected AbstractElementContainerScreen(C menu, Inventory inv, Component title, ScreenRenderers renderers, Function<Object, ?> tooltipRenderer) {
        super(title);
        this.menu = menu;
    }

    public void setGuiSize(Spatials size) { gui = size; }

    public <E extends AbstractSpatialElement<?>> E addElement(E element) {
        elements.add(element);
        return element;
    }

    @Override
    public void m_7856_() {
        elements.forEach(element -> element.layout(this, gui));
    }

    @Override
    public String toString() { return super.toString() + " " + gui + "\n  " + elements.stream().map(Object::toString).collect(Collectors.joining("\n  ")); }
}
