// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.RotatedPillarBlock (host API, not rebuilt).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** Stand-in: the axis property is not rebuilt. */
public class RotatedPillarBlock extends Block {
    public RotatedPillarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
