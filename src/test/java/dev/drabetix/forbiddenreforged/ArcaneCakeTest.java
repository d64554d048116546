/*
 * Exercises the arcane cake block. A player eats only when hungry, each bite feeds the player and
 * advances SLICE, and a random tick sets SLICE back to 0. The final bite removes the block, and so
 * does removing the block beneath it.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class ArcaneCakeTest {
    /**
     * Uses the cake with an empty hand, as a hit on its top face.
     */
    private static void bite(ServerLevel level, ServerPlayer player, BlockPos pos) {
        level.getBlockState(pos).useWithoutItem(level, player, Game.hit(pos, Direction.UP));
    }

    @Test
    void hungryPlayersEatTwelveSlicesAndTheCakeGrowsBack() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(pos, FmBlocks.ARCANE_CAKE.get().defaultBlockState());

        player.getFoodData().setFoodLevel(20);
        bite(level, player, pos);
        // Food level 20 is full, so the bite is refused and SLICE stays at 0.
        assertEquals(0, level.getBlockState(pos).getValue(ArcaneCakeBlock.SLICE), "a full player does not eat");

        player.getFoodData().setFoodLevel(0);
        bite(level, player, pos);
        // Starting from food 0, a single bite leaves the player at 2.
        assertEquals(2, player.getFoodData().getFoodLevel());
        // With seed 1, the random tick grows the eaten slice back, taking SLICE from 1 to 0.
        level.getBlockState(pos).randomTick(level, pos, RandomSource.create(1));
        assertEquals(0, level.getBlockState(pos).getValue(ArcaneCakeBlock.SLICE));
        // Food is reset to 0 before each bite so that every bite is taken. Starting from SLICE 0,
        // SLICES - 1 bites leave SLICE at SLICES - 1.
        for (int slice = 0; slice < ArcaneCakeBlock.SLICES - 1; slice++) {
            player.getFoodData().setFoodLevel(0);
            bite(level, player, pos);
        }
        assertEquals(ArcaneCakeBlock.SLICES - 1, level.getBlockState(pos).getValue(ArcaneCakeBlock.SLICE));
        player.getFoodData().setFoodLevel(0);
        // The bite taken at the last slice removes the block.
        bite(level, player, pos);
        assertTrue(level.isEmptyBlock(pos));

        // Netherrack goes in below first, so the cake has support when it is placed.
        level.setBlockAndUpdate(pos.below(), Blocks.NETHERRACK.defaultBlockState());
        level.setBlockAndUpdate(pos, FmBlocks.ARCANE_CAKE.get().defaultBlockState());
        level.removeBlock(pos.below(), false);
        assertTrue(level.isEmptyBlock(pos), "a cake without support is removed");
    }
}
