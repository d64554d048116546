// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.LevelReader (host API, not rebuilt).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface LevelReader extends BlockGetter {
    Holder<Biome> getBiome(BlockPos pos);

    default boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /** No lighting in the stand-in level: every position is in full light. */
    default int getMaxLocalRawBrightness(BlockPos pos) {
        return 15;
    }

    /** The stand-in level has no chunks; every position counts as loaded. */
    default boolean hasChunkAt(BlockPos pos) {
        return true;
    }
}
