// Stand-in for blaze3d's PoseStack: a stack of scales and offsets.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>(List.<double[]>of(new double[] {1, 1, 1, 0, 0, 0}));

    public void m_85836_() { poses.push(poses.peek().clone()); }
    public void m_85849_() { poses.pop(); }

    public void m_85841_(float x, float y, float z) {
        double[] pose = poses.peek();
        pose[0] *= x;
        pose[1] *= y;
        pose[2] *= z;
    }

    public void m_85837_(double x, double y, double z) {
        double[] pose = poses.peek();
        pose[3] += x * pose[0];
        pose[4] += y * pose[1];
        pose[5] += z * pose[2];
    }

    /**
     * Blaze3D's PoseStack keeps matrices and prints no pose; this stub shows the top scale and
     * offset.
     */
    @Override
    public String toString() {
        double[] p = poses.peek();
        return String.format(java.util.Locale.ROOT, "scale (%.2f, %.2f, %.2f) offset (%.3f, %.3f, %.3f)", p[0], p[1], p[2], p[3], p[4], p[5]);
    }
}
