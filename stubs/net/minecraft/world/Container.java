// Stand-in for Minecraft 1.21.1's net.minecraft.world.Container (host API, not rebuilt).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default void setChanged() {
    }
}
