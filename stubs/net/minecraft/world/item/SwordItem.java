// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.SwordItem (host API, not rebuilt).
package net.minecraft.world.item;

public class SwordItem extends Item {
}
