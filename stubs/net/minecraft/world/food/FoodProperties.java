// Stand-in for Minecraft 1.21.1's net.minecraft.world.food.FoodProperties (host API, not rebuilt).
package net.minecraft.world.food;

public record FoodProperties() {
}
