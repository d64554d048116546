/*
 * Adds vis of one aspect to a stack by delegating to VisAmuletItem.add, passing the apply flag
 * through and returning whatever that call returns.
 */
package dev.drabetix.forbiddenreforged.compat.wand;

import dev.drabetix.forbiddenreforged.compat.item.bauble.VisAmuletItem;

import net.minecraft.world.item.ItemStack;

import thaumcraft.api.aspects.Aspect;

public final class VisStorage {

    public static int addRealVis(ItemStack stack, Aspect aspect, int amount, boolean apply) {
        return VisAmuletItem.add(stack, aspect, amount, apply);
    }
}
