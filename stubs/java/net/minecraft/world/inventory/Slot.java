// Stand-in for Minecraft's Slot: a stack's place in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Storage is left to subclasses; the game's Slot reads a container at an index.
 */
public abstract class Slot {
    public final int f_40220_;
    public final int f_40221_;

    protected Slot(int x, int y) {
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public abstract ItemStack m_7993_();
    public abstract void m_5852_(ItemStack stack);
    public abstract ItemStack m_6201_(int amount);
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_6654_() { }
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    public boolean m_5857_(ItemStack stack) { return true; }
    public boolean m_8010_(Player player) { return true; }
    public int m_6641_() { return 64; }
    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }
}
