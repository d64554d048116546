/*
 * Leaves block that adds nothing to vanilla LeavesBlock behaviour and exists only as its own type.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class TaintLeavesBlock extends LeavesBlock {
    public TaintLeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
