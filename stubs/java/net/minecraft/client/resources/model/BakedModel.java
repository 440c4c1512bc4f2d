// Stand-in for Minecraft's BakedModel: the model of an item.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record BakedModel(ResourceLocation model) {
}
