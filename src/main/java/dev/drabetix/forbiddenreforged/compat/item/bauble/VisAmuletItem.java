/*
 * Defines a bauble for the amulet slot that stacks to one and keeps a count for each aspect in the
 * stack's custom data component. The static add method caps each aspect at 2500 and reports what
 * overflowed, and each worn tick is handed to an accessor helper.
 */
package dev.drabetix.forbiddenreforged.compat.item.bauble;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import thaumcraft.api.aspects.Aspect;

public class VisAmuletItem extends Item implements IBauble {
    public VisAmuletItem(Properties properties, boolean upgraded) {
        super(properties.stacksTo(1));
    }

    @Override
    public BaubleType getBaubleType(ItemStack stack) {
        return BaubleType.AMULET;
    }

    /**
     * Returns the part of amount that did not fit, and only simulates when apply is false.
     * Example: with existing 2400 and amount 300, room is 100, so 2500 is stored and 200 is
     * returned.
     */
    public static int add(ItemStack stack, Aspect aspect, int amount, boolean apply) {
        // Edits go to a tag taken from the component, so the stack only changes when the rebuilt
        // component is set back on it below.
        CompoundTag data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        int existing = data.getInt(aspect.getTag());
        int room = 2500 - existing;
        int accepted = Math.min(amount, room);
        if (apply) {
            data.putInt(aspect.getTag(), existing + accepted);
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(data));
        }
        return amount - accepted;
    }

    @Override
    public void onWornTick(ItemStack stack, LivingEntity wearer) {
        // Only player wearers are ticked, and other living entities wearing it get no effect.
        if (wearer instanceof Player player) dev.drabetix.forbiddenreforged.mixin.AccessoriesAccessor.tick(stack, player);
    }
}
