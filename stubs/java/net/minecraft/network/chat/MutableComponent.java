// Stand-in for Minecraft's MutableComponent: a text with a style and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public abstract class MutableComponent implements Component {
    private final List<Component> siblings = new ArrayList<>();
    public Style style = Style.f_131099_;

    protected abstract String contents();

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(contents());
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    @Override
    public MutableComponent m_6881_() { return new TextComponent(getString()).m_130948_(style); }
    public MutableComponent m_130948_(Style style) { this.style = style; return this; }
    /**
     * Replaces the whole style with only the colour, where the game merges the format into the
     * existing style.
     */
    public MutableComponent m_130940_(ChatFormatting format) { return m_130948_(new Style(format.color)); }
    public MutableComponent m_130946_(String text) { return m_7220_(new TextComponent(text)); }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
}
