/*
 * Defines an item with enchantability 22 whose display name is picked from the spork setting on
 * every getName call, so toggling it renames existing stacks too.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A highly enchantable fork; its name switches to the spork variant when the spork option is on. */
public final class DiabolistForkItem extends Item {

    public DiabolistForkItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getEnchantmentValue() {
        return 22;
    }

    @Override
    public Component getName(ItemStack stack) {
        return FmConfig.spork()
                ? Component.translatable("item.forbiddenmagic.diabolist_fork_spork")
                : super.getName(stack);
    }
}
