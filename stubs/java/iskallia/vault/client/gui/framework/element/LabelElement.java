// Stand-in for Vault Hunters' LabelElement: a line of text.
package iskallia.vault.client.gui.framework.element;

import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;
import net.minecraft.network.chat.Component;

public class LabelElement<E extends LabelElement<E>> extends AbstractSpatialElement<E> {
    private final Component text;

    /**
     * The style is ignored here; Vault Hunters draws the label with it.
     */
    public LabelElement(Spatials spatial, Component text, LabelTextStyle style) {
        super(spatial);
        this.text = text;
    }

    @Override
    protected String describe() { return " \"" + text.getString() + "\""; }
}
