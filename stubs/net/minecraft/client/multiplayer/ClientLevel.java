// Stand-in for Minecraft 1.21.1's net.minecraft.client.multiplayer.ClientLevel (host API, not rebuilt).
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    /** Stand-in constructor: the real one takes the connection, level data, dimension type and renderer. */
    public ClientLevel(RegistryAccess registryAccess, ResourceKey<Level> dimension) {
        super(registryAccess, dimension, true);
    }
}
