/*
 * Sub collar: an amulet-slot bauble that stacks to one. The player it belongs to is kept in the
 * collar_owner component, which FmToolEvents.collarDamage sets and reads.
 */
package dev.drabetix.forbiddenreforged;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SubCollarItem extends Item implements IBauble {
    public SubCollarItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public BaubleType getBaubleType(ItemStack stack) { return BaubleType.AMULET; }

    @Override
    public int getRunicCharge(ItemStack stack) { return 0; }

    @Override
    public void onWornTick(ItemStack stack, LivingEntity player) {}

    @Override
    public void onEquipped(ItemStack stack, LivingEntity player) {}

    @Override
    public void onUnequipped(ItemStack stack, LivingEntity player) {}
}
