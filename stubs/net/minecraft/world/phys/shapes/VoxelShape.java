// Stand-in for Minecraft 1.21.1's net.minecraft.world.phys.shapes.VoxelShape (host API, not rebuilt).
package net.minecraft.world.phys.shapes;

import javax.annotation.Nullable;
import net.minecraft.world.phys.AABB;

/** Stand-in: a single box (or nothing) in block-local coordinates, made through Shapes. */
public class VoxelShape {
    @Nullable
    private final AABB box;

    VoxelShape(@Nullable AABB box) {
        this.box = box;
    }

    public boolean isEmpty() {
        return box == null;
    }

    public AABB bounds() {
        if (box == null) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        return box;
    }

    @Override
    public String toString() {
        return "VoxelShape[" + (box == null ? "empty" : box) + "]";
    }
}
