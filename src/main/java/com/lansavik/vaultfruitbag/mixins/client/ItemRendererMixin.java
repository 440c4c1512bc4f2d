/*
 * Draws the selected fruit over a fruit bag at the head of the item renderer's render method. When
 * the bag names a fruit it still holds, that fruit is drawn with an adjusted pose. The injection
 * never cancels, so the bag's own model is still drawn afterwards.
 */
package com.lansavik.vaultfruitbag.mixins.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lansavik.vaultfruitbag.VFBRegistry;
import com.lansavik.vaultfruitbag.helpers.FruitBagHelper;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemRenderer.class)
public abstract class ItemRendererMixin {

    @Shadow public abstract void m_115143_(ItemStack itemStack, ItemTransforms.TransformType type, boolean leftHand, PoseStack pose, MultiBufferSource buffer, int packedLight, int packedOverlay, BakedModel model);

    @Shadow public abstract BakedModel m_174264_(ItemStack itemStack, @Nullable Level level, @Nullable LivingEntity entity, int seed);

    @Inject(at = @At(value = "HEAD"), method = "render")
    private void render_fruitbag(ItemStack stack, ItemTransforms.TransformType transformType, boolean leftHand, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay, BakedModel fruitbagModel, CallbackInfo ci) {
        if (stack.m_150930_(VFBRegistry.FRUIT_BAG)) {
            Item fruit = FruitBagHelper.getSelectedFruit(stack);
            if (fruit == null) { return; }
            ItemStack fruitStack = new ItemStack(fruit);

            // A selection can name a fruit the bag no longer holds; then no overlay is drawn and
            // the bag renders alone.
            if (!FruitBagHelper.hasFruit(stack, fruitStack.m_41720_())) {
                return;
            }

            // Paired with m_85849_ after the fruit is drawn; both early returns come before it, so
            // no path leaves it unmatched.
            poseStack.m_85836_();

            // GUI uses factors 0.9, 0.9, 0.7; every other transform type uses 0.8, 0.8, 0.6.
            if (transformType == ItemTransforms.TransformType.GUI) {
                poseStack.m_85841_(0.9f, 0.9f, 0.7f);
            } else {
                poseStack.m_85841_(0.8f, 0.8f, 0.6f);
            }

            // Every case uses 0.15 on the second axis; first-person right and left differ on the
            // first axis (0.02 vs -0.16), and both third-person hands add 0.04 on the third.
            if (transformType == ItemTransforms.TransformType.FIRST_PERSON_RIGHT_HAND) {
                poseStack.m_85837_(0.02, 0.15, 0.0);
            } else if (transformType == ItemTransforms.TransformType.FIRST_PERSON_LEFT_HAND) {
                poseStack.m_85837_(-0.16, 0.15, 0.0);
            } else if (transformType == ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND || transformType == ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND) {
                poseStack.m_85837_(0.0, 0.15, 0.04);
            } else {
                // GUI, ground, item frame and the other transforms
                poseStack.m_85837_(0.0, 0.15, 0.0);
            }

            // The fruit's model is looked up with no level, no entity and seed 0, and leftHand is
            // passed as false whatever the bag's hand.
            this.m_115143_(fruitStack, transformType, false, poseStack, multiBufferSource, light, overlay, this.m_174264_(fruitStack, null, null, 0));

            poseStack.m_85849_();
        }
    }
}
