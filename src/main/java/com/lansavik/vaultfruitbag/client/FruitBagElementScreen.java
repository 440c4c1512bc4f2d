/*
 * Builds the bag's container screen from positioned GUI elements over a 172 by 86 area. The
 * inventory background, inventory texture and inventory label sit at fixed offsets below the
 * origin. The fruit slot grid, its background panel and the bag title are sized and placed from
 * the container's row count, column count and x offset, so the bag panel grows upward as rows are
 * added.
 */
package com.lansavik.vaultfruitbag.client;

import com.lansavik.vaultfruitbag.containers.FruitBagContainer;

import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.element.LabelElement;
import iskallia.vault.client.gui.framework.element.NineSliceElement;
import iskallia.vault.client.gui.framework.element.SlotsElement;
import iskallia.vault.client.gui.framework.element.TextureAtlasElement;
import iskallia.vault.client.gui.framework.render.ScreenTooltipRenderer;
import iskallia.vault.client.gui.framework.screen.AbstractElementContainerScreen;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.framework.text.LabelTextStyle;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.entity.player.Inventory;

public class FruitBagElementScreen extends AbstractElementContainerScreen<FruitBagContainer> {
    public FruitBagElementScreen(FruitBagContainer screenContainer, Inventory inv, Component title) {
        super(screenContainer, inv, title, ScreenRenderers.getImmediate(), context -> ScreenTooltipRenderer.create(context));

        this.setGuiSize(Spatials.size(172, 86));

        this.addElement(new NineSliceElement<>(Spatials.zero(), TexturesManager.BG)
            .layout((screen, gui, parent, world) -> world.translateXY(gui).translateX(2).translateZ(-10).translateY(37).height(95).width(172)));

        this.addElement(new TextureAtlasElement<>(Spatials.zero(), TexturesManager.INVENTORY)
            .layout((screen, gui, parent, world) -> world.positionXY(gui).translateX(7).translateZ(-5).translateY(49).size(Spatials.copy(gui))));

        MutableComponent invName = inv.m_5446_().m_6881_();
        invName.m_130948_(Style.f_131099_.m_178520_(-12632257));
        this.addElement(new LabelElement<>(Spatials.zero(), invName, LabelTextStyle.defaultStyle())
                .layout((screen, gui, parent, world) -> world.positionXY(gui).translateX(5).translateY(40)));

        this.addElement(new SlotsElement<>(Spatials.zero(), screenContainer.getFruitSlots(), TexturesManager.SLOT)
                .layout((screen, gui, parent, world) -> world.positionXY(gui)));

        // The fruit panel sits above the gui origin: with 3 rows, top = 2*20+13 = 53 and height =
        // 3*20+17 = 77, so it starts 53 up and is 77 tall, and each extra row adds 20 to both.
        int top = (screenContainer.getRows() - 1) * 20 + 13;
        int height = screenContainer.getRows() * 20 + 13 + 4;
        // Width allows 20 per column plus 8 of padding, so 9 columns give 188, and the panel
        // starts 6 left of the container's x offset.
        NineSliceElement fruitsBG = this.addElement(new NineSliceElement<>(Spatials.positionXY(screenContainer.getXOffset() - 6, -top), TexturesManager.BG)
            .layout((screen, gui, parent, world) -> world.translateXY(gui).translateZ(-10)
                    .width(screenContainer.getCollums() * 20 + 8).height(height)));

        // The title is placed from fruitsBG.top(), so it sits 3 below the panel's top edge and is
        // raised in z above the panel, which was pushed back by 10.
        this.addElement(new LabelElement<>(Spatials.positionXY(screenContainer.getXOffset() - 3, fruitsBG.top() + 3), new TranslatableComponent("item.vaultfruitbag.bag")
            .m_130948_(Style.f_131099_.m_178520_(-12632257)), LabelTextStyle.defaultStyle())
                .layout((screen, gui, parent, world) -> world.translateXY(gui).translateZ(10)));
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
