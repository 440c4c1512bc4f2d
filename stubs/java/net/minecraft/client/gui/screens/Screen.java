// Stand-in for Minecraft's Screen: a titled screen that is set up when shown.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;

    protected Screen(Component title) { this.f_96539_ = title; }

    public boolean m_7043_() { return true; }

    public void m_7856_() {
    }

    @Override
    public String toString() { return f_96539_.getString(); }
}
