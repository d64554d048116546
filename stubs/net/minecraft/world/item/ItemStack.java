// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.ItemStack (host API, not rebuilt).
package net.minecraft.world.item;

public final class ItemStack {
}
