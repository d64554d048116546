// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.biome.Biome (host API, not rebuilt).
package net.minecraft.world.level.biome;

/** Climate, effects and generation settings are not rebuilt; biomes are told apart by their holder's key. */
public final class Biome {
}
