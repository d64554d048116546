/*
 * Scribing Tools variant that keeps all of ScribingToolsItem's behaviour but has maximum
 * durability of Integer.MAX_VALUE, epic rarity and no durability bar.
 */
package dev.drabetix.forbiddenreforged;

import dev.dalmetec.tc4modern.ScribingToolsItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

/**
 * Primewell - permanent upgraded Scribing Tools. Behavior comes from {@link ScribingToolsItem};
 * this subclass only widens durability to {@link Integer#MAX_VALUE} and raises rarity.
 */
public final class PrimewellItem extends ScribingToolsItem {

    public PrimewellItem(Item.Properties properties) {
        // Durability is set on the properties as well as in getMaxDamage, so the stack's
        // max-damage data agrees with the override.
        super(properties.durability(Integer.MAX_VALUE).rarity(Rarity.EPIC));
    }

    /**
     * Effectively unbreakable; the durability bar is hidden as well.
     */
    @Override
    public int getMaxDamage(ItemStack stack) {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return false;
    }
}
