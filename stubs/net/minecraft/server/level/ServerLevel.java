// Stand-in for Minecraft 1.21.1's net.minecraft.server.level.ServerLevel (host API, not rebuilt).
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** Stand-in constructor: the real one takes the server, storage, level data and dimension stem. */
    public ServerLevel(RegistryAccess registryAccess, ResourceKey<Level> dimension) {
        super(registryAccess, dimension, false);
    }

    /** Particles are not rebuilt; returns the number of players sent to (none). */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
            double xOffset, double yOffset, double zOffset, double speed) {
        return 0;
    }
}
