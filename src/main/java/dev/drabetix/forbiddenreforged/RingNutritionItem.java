/*
 * Ring-slot bauble item that stacks to one and has zero runic charge. Its worn-tick, equip and
 * unequip hooks are all empty, so wearing it triggers nothing in this class.
 */
package dev.drabetix.forbiddenreforged;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class RingNutritionItem extends Item implements IBauble {

    public RingNutritionItem(Item.Properties properties) {
        // Forced to a stack size of 1, whatever the passed properties said.
        super(properties.stacksTo(1));
    }

    @Override
    public BaubleType getBaubleType(ItemStack stack) { return BaubleType.RING; }

    @Override
    public int getRunicCharge(ItemStack stack) { return 0; }

    @Override
    public void onWornTick(ItemStack stack, LivingEntity player) {}

    @Override
    public void onEquipped(ItemStack stack, LivingEntity player) {}

    @Override
    public void onUnequipped(ItemStack stack, LivingEntity player) {}
}
