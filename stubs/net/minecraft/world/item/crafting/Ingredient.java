// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.crafting.Ingredient (host API, not rebuilt).
package net.minecraft.world.item.crafting;

public final class Ingredient {
}
