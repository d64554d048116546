// Stand-in for Mojang's com.mojang.blaze3d.vertex.PoseStack (keeps the matrix stack, nothing is drawn).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Keeps only a position matrix per level, unlike Minecraft's, which also keeps a normal matrix.
 */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Matrix4f()); }

    public void pushPose() { poses.addLast(new Matrix4f(poses.getLast())); }

    public void popPose() { poses.removeLast(); }

    public void translate(double x, double y, double z) { poses.getLast().translate((float) x, (float) y, (float) z); }

    public void scale(float x, float y, float z) { poses.getLast().scale(x, y, z); }

    public void mulPose(Quaternionf quaternion) { poses.getLast().rotate(quaternion); }
}
