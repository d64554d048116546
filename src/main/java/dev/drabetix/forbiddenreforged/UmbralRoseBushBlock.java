/*
 * Umbral rose bush: a plain flower block; its aspects are set in FmAspectTags.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.world.level.block.Block;

public class UmbralRoseBushBlock extends Block {
    public UmbralRoseBushBlock(Properties properties) {
        super(properties);
    }
}
