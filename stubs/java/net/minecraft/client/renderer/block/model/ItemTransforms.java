// Stand-in for Minecraft's ItemTransforms.TransformType: the views an item is drawn in.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType {
        GUI, GROUND, FIXED, HEAD, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND
    }
}
