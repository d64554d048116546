// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.TaintFibresBlock (host API, not rebuilt).
package dev.dalmetec.tc4modern;

import net.minecraft.world.level.block.Block;

public class TaintFibresBlock extends Block {
    public TaintFibresBlock(Block.Properties properties) {
        super(properties);
    }
}
