// Stand-in for Minecraft 1.21.1's net.minecraft.core.particles.ParticleType (host API, not rebuilt).
package net.minecraft.core.particles;

public class ParticleType<T> implements ParticleOptions {
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; }

    public boolean getOverrideLimiter() { return overrideLimiter; }
}
