// Stand-in for Minecraft's Player (with Forge's item capability): hands, sneaking, eating, open menu.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /**
     * Null when no menu is open, where the game keeps its inventory menu here.
     */
    public AbstractContainerMenu f_36096_;
    public int food;
    public int vaultSeconds;
    private boolean shiftKeyDown;
    private InteractionHand usingHand;
    private int useItemRemaining;

    public Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
    }

    public boolean m_6047_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public Inventory m_150109_() { return inventory; }
    public GameProfile m_36316_() { return profile; }
    public Abilities m_150110_() { return abilities; }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : inventory.f_35976_.get(0);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.m_6836_(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        usingHand = hand;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }

    public boolean m_6117_() { return usingHand != null; }

    /** One game tick: counts down the item in use and finishes it, and closes a menu that is no longer valid. */
    public void m_8119_() {
        // The hand is not rechecked, so use finishes on whatever stack is there now; the game
        // stops use if that stack changed.
        if (usingHand != null && --useItemRemaining <= 0) {
            ItemStack stack = m_21120_(usingHand);
            m_21008_(usingHand, stack.m_41720_().m_5922_(stack, f_19853_, this));
            usingHand = null;
        }
        if (f_36096_ != null && !f_36096_.m_6875_(this)) m_6915_();
    }

    public void m_6915_() {
        // What does not fit is lost; the game drops it.
        if (f_36096_ != null && !f_36096_.carried.m_41619_()) inventory.m_36054_(f_36096_.carried);
        f_36096_ = null;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        if (cap != CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return LazyOptional.empty();
        return LazyOptional.of(() -> new ItemStackHandler(inventory.f_35974_)).cast();
    }
}
