// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.Tier (host API, not rebuilt).
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.block.Block;

public interface Tier {
    int getUses();

    float getSpeed();

    float getAttackDamageBonus();

    int getEnchantmentValue();

    /** Blocks in the tag mine at the tier's speed and drop; the tier's incorrect-blocks tag is not rebuilt. */
    default Tool createToolProperties(TagKey<Block> mineable) {
        return new Tool(List.of(new Tool.Rule(mineable, getSpeed(), true)), 1.0F, 1);
    }
}
