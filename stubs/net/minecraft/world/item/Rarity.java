// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.Rarity (host API, not rebuilt).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
