/*
 * Grows a small tree of taint logs and leaves above a base position, or returns false without
 * placing anything when it would not fit. Logs go in first, then three leaf layers around the top
 * of the trunk, then a leaf cap.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public final class TaintTree {
    private TaintTree() {}

    public static boolean grow(ServerLevel level, BlockPos base, RandomSource random) {
        // Height is 4 to 6; with 5, logs fill base+0 to base+4 and the leaf layers sit at base+4,
        // base+5 and base+6.
        int height = 4 + random.nextInt(3);
        if (base.getY() + height + 2 >= level.getMaxBuildHeight()) {
            return false;
        }
        // Checks only the column from one above the base up to height; the base itself gets the
        // first log, and leaf spots are checked one by one later.
        for (int y = 1; y <= height; y++) {
            if (!level.getBlockState(base.above(y)).canBeReplaced()) {
                return false;
            }
        }

        BlockState log = FmBlocks.TAINT_LOG.get().defaultBlockState();
        for (int y = 0; y < height; y++) {
            level.setBlockAndUpdate(base.above(y), log);
        }
        BlockState leaves = FmBlocks.TAINT_LEAVES.get().defaultBlockState();
        for (int layer = 0; layer < 3; layer++) {
            // Layer 0 is a 5x5 square around the top log, layer 1 a 3x3 square, and layer 2 a 3x3
            // square with its corners skipped.
            int radius = layer == 0 ? 2 : 1;
            int leafY = height - 1 + layer;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (Math.abs(dx) == radius && Math.abs(dz) == radius && layer == 2) {
                        continue;
                    }
                    BlockPos target = base.above(leafY).offset(dx, 0, dz);
                    if (level.getBlockState(target).canBeReplaced()) {
                        level.setBlockAndUpdate(target, leaves);
                    }
                }
            }
        }
        level.setBlockAndUpdate(base.above(height), leaves);
        return true;
    }
}
