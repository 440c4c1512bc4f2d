// Stand-in for Minecraft's TextureManager (textures are not drawn here).
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
