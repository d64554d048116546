// Stand-in for Minecraft 1.21.1's net.minecraft.core.particles.ParticleTypes (host API, not rebuilt).
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
    public static final ParticleType<?> EXPLOSION = Registry.register(BuiltInRegistries.PARTICLE_TYPE, "explosion", new ParticleType<>(true));
}
