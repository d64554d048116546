// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.monster.Enemy (host API, not rebuilt).
package net.minecraft.world.entity.monster;

public interface Enemy {
}
