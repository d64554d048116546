// Stand-in for Minecraft 1.21.1's net.minecraft.world.effect.MobEffectCategory (host API, not rebuilt).
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL,
    HARMFUL,
    NEUTRAL
}
