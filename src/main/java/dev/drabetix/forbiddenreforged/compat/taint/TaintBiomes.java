/*
 * Reports whether the biome at a position is the tainted-land biome defined by the tc4modern
 * library.
 */
package dev.drabetix.forbiddenreforged.compat.taint;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class TaintBiomes {

    public static boolean isTainted(Level level, BlockPos pos) {
        return level.getBiome(pos).is(dev.dalmetec.tc4modern.TaintBiomes.TAINTED_LAND);
    }
}
