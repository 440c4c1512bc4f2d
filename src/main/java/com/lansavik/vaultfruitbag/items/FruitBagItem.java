/*
 * A single-stack item that keeps fruit inside itself through FruitBagHandler and FruitBagHelper,
 * and acts as whichever fruit is selected in it. When player.m_6047_() holds, the server opens a
 * FruitBagContainer tied to an inventory slot. Otherwise the interaction, finish, duration and
 * name overrides pass the work to a fresh ItemStack of the selected fruit, but only while
 * FruitBagHelper reports that fruit present, so an empty or unselected bag falls back to plain
 * Item behaviour. The tooltip lists the counts for VFBConfig.validFruits and, if enabled, the
 * soulbound state.
 */
package com.lansavik.vaultfruitbag.items;

import com.lansavik.vaultfruitbag.config.VFBConfig;
import com.lansavik.vaultfruitbag.containers.FruitBagContainer;
import com.lansavik.vaultfruitbag.handlers.FruitBagHandler;
import com.lansavik.vaultfruitbag.helpers.FruitBagHelper;

import iskallia.vault.gear.data.AttributeGearData;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.init.ModItems;
import iskallia.vault.item.ItemVaultFruit;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.util.NonNullSupplier;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkHooks;

public class FruitBagItem extends Item {
    private static final String TAG = "Inventory";
    private static final String SELECTED = "selected";

    public FruitBagItem(String id) {
        // The bag is given the same food properties as the vault fruit it hands its work to.
        super(new Properties()
                .m_41487_(1) //stack size
                .m_41491_(ModItems.VAULT_MOD_GROUP)
                .m_41489_(ItemVaultFruit.VAULT_FRUIT_FOOD));
        setRegistryName(id);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // This branch never opens the menu on the client or from the off hand; both cases return
        // m_19100_ with the bag unchanged.
        if (player.m_6047_()) {
            if (level.f_46443_) return InteractionResultHolder.m_19100_(player.m_21120_(hand));
            if (hand == InteractionHand.OFF_HAND) return InteractionResultHolder.m_19100_(player.m_21120_(hand));
            // The cast below relies on the level.f_46443_ return above; the index f_35977_ is
            // passed so the container knows which inventory slot holds the bag.
            int slot = player.m_150109_().f_35977_;
            openGUI((ServerPlayer) player, slot);
        } else {
            // Only the main hand hands off to the fruit, and only if the selected fruit is
            // actually stored. The fruit's own m_7203_ runs with the bag's hand, but its result is
            // dropped and m_19096_ wraps the bag stack instead. Nothing is removed here;
            // extraction happens in m_5922_.
            if (hand == InteractionHand.MAIN_HAND) {
                Item fruit = FruitBagHelper.getSelectedFruit(player.m_21120_(hand));
                if (fruit == null || !FruitBagHelper.hasFruit(player.m_21120_(hand), fruit))
                    return InteractionResultHolder.m_19100_(player.m_21120_(hand));
                fruit.m_7203_(level, player, hand);
                return InteractionResultHolder.m_19096_(player.m_21120_(hand));
            }
        }
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        Item fruit = FruitBagHelper.getSelectedFruit(stack);
        if (fruit != null && FruitBagHelper.hasFruit(stack, fruit)) {
            fruit.m_5922_(new ItemStack(fruit), level, livingEntity);
            if (livingEntity instanceof Player && !((Player)livingEntity).m_150110_().f_35937_) {
                FruitBagHelper.extractFruit(stack, fruit);
            }
        }
        return stack;
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return oldStack.m_41720_() != newStack.m_41720_();
    }

    @Override
    public int m_8105_(ItemStack stack) {
        Item fruit = FruitBagHelper.getSelectedFruit(stack);
        if (fruit != null && FruitBagHelper.hasFruit(stack, fruit)) {
            return fruit.m_8105_(new ItemStack(fruit));
        }
        return super.m_8105_(stack);
    }

    /**
     * The same slot goes to the server-side FruitBagContainer and into the extra-data buffer that
     * NetworkHooks sends to the client, so both sides build their menu on the same inventory slot.
     */
    private static void openGUI(ServerPlayer player, int slot) {
        NetworkHooks.openGui(
                player,
                new MenuProvider() {
                    @Override
                    public Component m_5446_() {
                        return new TranslatableComponent("item.vaultfruitbag.bag");
                    }

                    @org.jetbrains.annotations.Nullable
                    @Override
                    public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player player) {
                        return new FruitBagContainer(windowId, inv, slot);
                    }
                },
                buf -> {
                    buf.writeInt(slot);
                });
    }

    /**
     * Each get() builds a new FruitBagHandler over the given stack; nothing is cached here.
     */
    public static NonNullSupplier<IItemHandler> getInventorySupplier(final ItemStack itemStack) {
        return new NonNullSupplier<IItemHandler>() {
            @org.jetbrains.annotations.NotNull
            @Override
            public IItemHandler get() {
                return new FruitBagHandler(itemStack);
            }
        };
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @org.jetbrains.annotations.Nullable CompoundTag nbt) {
        return new ICapabilityProvider() {
            @org.jetbrains.annotations.NotNull
            @Override
            public <T> LazyOptional<T> getCapability(@org.jetbrains.annotations.NotNull Capability<T> cap, @org.jetbrains.annotations.Nullable Direction side) {
                // Only the item handler capability is exposed, for every side; any other
                // capability gets an empty LazyOptional.
                if (cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
                    return LazyOptional.of(getInventorySupplier(stack)).cast();
                }
                return LazyOptional.empty();
            }
        };
    }

    @Override
    public Component m_7626_(ItemStack bagStack) {
        // With a stored selected fruit the name becomes the bag's name, then " - ", then that
        // fruit's name; otherwise the plain name is used.
        Item fruit = FruitBagHelper.getSelectedFruit(bagStack);
        if (fruit == null || !FruitBagHelper.hasFruit(bagStack, fruit)) return super.m_7626_(bagStack);
        MutableComponent name = (MutableComponent) super.m_7626_(bagStack);
        name.m_130946_(" - ").m_7220_(fruit.m_7626_(new ItemStack(fruit)));
        return name;
    }

    @Override
    public void m_7373_(ItemStack stack, @org.jetbrains.annotations.Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(new TranslatableComponent("tooltip.vaultfruitbag.info").m_130940_(ChatFormatting.GRAY));
        tooltip.add(new TextComponent(" "));
        // One line per configured fruit, in config order, each showing getFruitCount for this bag.
        List<Item> fruits = VFBConfig.validFruits;
        if (fruits == null) return; //config may not be loaded yet
        if (!fruits.isEmpty()) {
            fruits.forEach(fruit -> {
                ItemStack fruitStack = new ItemStack(fruit);
                tooltip.add(new TranslatableComponent("tooltip.vaultfruitbag.fruit", FruitBagHelper.getFruitCount(stack, fruit), fruitStack.m_41611_()));
            });
        }

        // The soulbound section appears only when the option is enabled. It shows the vault's
        // styled modifier name if the stack carries the attribute, or a grey hint if it does not.
        if (!VFBConfig.ENABLE_SOULBOUND.get()) return;
        tooltip.add(new TextComponent(" "));
        if (AttributeGearData.read(stack).hasAttribute(ModGearAttributes.SOULBOUND)) {
            tooltip.add(new TextComponent(ModGearAttributes.SOULBOUND.getReader().getModifierName()).m_130948_(ModGearAttributes.SOULBOUND.getReader().getColoredTextStyle()));
        } else {
            tooltip.add(new TranslatableComponent("tooltip.vaultfruitbag.soulbound").m_130940_(ChatFormatting.GRAY));
        }
    }
}
