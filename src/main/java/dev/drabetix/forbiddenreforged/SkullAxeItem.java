/*
 * Item with enchantability 18 whose destroy speed is 1.0 for every block state, with no
 * tool-specific speed bonus.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class SkullAxeItem extends Item {

    public SkullAxeItem(Properties properties) {
        super(properties);
    }

    @Override
    public int getEnchantmentValue() {
        return 18;
    }

    // Fixed base mining speed for every block.
    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return 1.0F;
    }
}
