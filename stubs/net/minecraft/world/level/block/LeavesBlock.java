// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.LeavesBlock (host API, not rebuilt).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** Stand-in: the distance/persistent/waterlogged properties and decay are not rebuilt. */
public class LeavesBlock extends Block {
    public LeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
