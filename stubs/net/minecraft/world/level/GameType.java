// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.GameType (host API, not rebuilt).
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
