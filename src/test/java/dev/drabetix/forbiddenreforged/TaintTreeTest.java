/*
 * Drives the taint sapling by hand through advanceTree. From stage 0 the first call moves it to
 * stage 1, and the second replaces it with a taint log and puts taint leaves above. A sapling
 * already at stage 1 with obsidian directly above stays a sapling.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class TaintTreeTest {
    private static void advance(ServerLevel level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        // A new random with seed 1 on each call makes every growth step give the same result on
        // every run.
        FmBlocks.TAINT_SAPLING.get().advanceTree(level, pos, state, RandomSource.create(1));
    }

    @Test
    void saplingGrowsATreeOfLogsAndLeavesOnlyWhereItFits() {
        ServerLevel level = Game.level();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, FmBlocks.TAINT_SAPLING.get().defaultBlockState());
        advance(level, pos);
        assertEquals(1, level.getBlockState(pos).getValue(TaintSaplingBlock.STAGE));
        advance(level, pos);
        assertSame(FmBlocks.TAINT_LOG.get(), level.getBlockState(pos).getBlock());
        boolean leaves = false;
        // Leaves are searched only in the plane z = 0, at heights 1 to 11 above the base and up to
        // 3 blocks to either side.
        for (int y = 1; y < 12; y++) {
            for (int x = -3; x <= 3; x++) {
                leaves |= level.getBlockState(pos.offset(x, y, 0)).is(FmBlocks.TAINT_LEAVES.get());
            }
        }
        assertTrue(leaves);

        BlockPos boxed = new BlockPos(20, 64, 0);
        // This sapling sits 20 blocks along x from the first tree, with obsidian right above it,
        // so there is no room to grow.
        level.setBlockAndUpdate(boxed.above(), Blocks.OBSIDIAN.defaultBlockState());
        // Starting at stage 1 means the next call is the growth step, so one call reaches the fit
        // check.
        level.setBlockAndUpdate(boxed, FmBlocks.TAINT_SAPLING.get().defaultBlockState().setValue(TaintSaplingBlock.STAGE, 1));
        advance(level, boxed);
        // When the tree does not fit, the sapling block is kept rather than removed.
        assertSame(FmBlocks.TAINT_SAPLING.get(), level.getBlockState(boxed).getBlock());
    }
}
