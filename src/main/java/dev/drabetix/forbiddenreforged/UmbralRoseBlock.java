/*
 * Umbral rose: a plain flower block; its aspects are set in FmAspectTags.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.world.level.block.Block;

public class UmbralRoseBlock extends Block {
    public UmbralRoseBlock(Properties properties) {
        super(properties);
    }
}
