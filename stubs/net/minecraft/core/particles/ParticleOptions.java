// Stand-in for Minecraft 1.21.1's net.minecraft.core.particles.ParticleOptions (host API, not rebuilt).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
