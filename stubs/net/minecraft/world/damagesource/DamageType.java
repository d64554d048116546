// Stand-in for Minecraft 1.21.1's net.minecraft.world.damagesource.DamageType (host API, not rebuilt).
package net.minecraft.world.damagesource;

/** The real record also carries scaling, effects and death message type, which the stand-in does not use. */
public record DamageType(String msgId, float exhaustion) {
}
