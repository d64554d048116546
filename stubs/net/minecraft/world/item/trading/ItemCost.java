// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.trading.ItemCost (host API, not rebuilt).
package net.minecraft.world.item.trading;

public record ItemCost() {
}
