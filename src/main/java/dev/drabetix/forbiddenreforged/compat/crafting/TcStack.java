package dev.drabetix.forbiddenreforged.compat.crafting;

import net.minecraft.world.item.ItemStack;

/**
 * Holds an item id and count. Each stack() call builds a new ItemStack using TcIngredient's
 * namespace mapping, and throws if the item is not registered.
 */
public record TcStack(String id, int count) {
    public static TcStack of(String id, int count) {
        return new TcStack(id, count);
    }

    public ItemStack stack() {
        return new ItemStack(TcIngredient.item(this.id).item(), this.count);
    }
}
