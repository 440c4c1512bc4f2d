// Stand-in for Minecraft's FoodProperties: how much food an item gives.
package net.minecraft.world.food;

public record FoodProperties(int nutrition) {
}
