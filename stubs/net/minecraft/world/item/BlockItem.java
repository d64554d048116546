// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.BlockItem (host API, not rebuilt).
package net.minecraft.world.item;

public class BlockItem extends Item {
}
