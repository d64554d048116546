// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.Item (host API, not rebuilt).
package net.minecraft.world.item;

public class Item implements net.minecraft.world.level.ItemLike {
}
