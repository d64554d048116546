// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.TaintBlock (host API, not rebuilt).
package dev.dalmetec.tc4modern;

import net.minecraft.world.level.block.Block;

public class TaintBlock extends Block {
    public TaintBlock(Block.Properties properties) {
        super(properties);
    }
}
