// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.enchantment.Enchantments (host API, not rebuilt).
package net.minecraft.world.item.enchantment;

public class Enchantments {
}
