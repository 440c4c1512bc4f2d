// Stand-in for Vault Hunters' Spatials and mutable spatial: a position and a size, changed in chains.
package iskallia.vault.client.gui.framework.spatial;

public class Spatials {
    public int x, y, z, width, height;

    public static Spatials zero() { return new Spatials(); }
    public static Spatials size(int width, int height) { return zero().width(width).height(height); }
    public static Spatials positionXY(int x, int y) { return zero().translateX(x).translateY(y); }
    public static Spatials copy(Spatials other) { return zero().positionXY(other).translateZ(other.z).size(other); }

    public Spatials translateX(int dx) { x += dx; return this; }
    public Spatials translateY(int dy) { y += dy; return this; }
    public Spatials translateZ(int dz) { z += dz; return this; }
    public Spatials translateXY(Spatials other) { return translateX(other.x).translateY(other.y); }
    public Spatials positionXY(Spatials other) { x = other.x; y = other.y; return this; }
    public Spatials width(int width) { this.width = width; return this; }
    public Spatials height(int height) { this.height = height; return this; }
    public Spatials size(Spatials other) { return width(other.width).height(other.height); }

    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ") " + width + "x" + height; }
}
