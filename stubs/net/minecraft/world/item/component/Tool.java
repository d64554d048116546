// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.component.Tool (host API, not rebuilt).
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The first rule whose blocks match decides the speed and whether drops are correct. */
public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock) {
    public float getMiningSpeed(BlockState state) {
        for (Rule rule : rules) {
            if (state.is(rule.blocks())) {
                return rule.speed();
            }
        }
        return defaultMiningSpeed;
    }

    public boolean isCorrectForDrops(BlockState state) {
        for (Rule rule : rules) {
            if (state.is(rule.blocks())) {
                return rule.correctForDrops();
            }
        }
        return false;
    }

    public record Rule(TagKey<Block> blocks, float speed, boolean correctForDrops) {
    }
}
