// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.TaintBiomes (host API, not rebuilt).
package dev.dalmetec.tc4modern;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class TaintBiomes {
    public static final ResourceKey<Biome> TAINTED_LAND = ResourceKey.create(Registries.BIOME, TC4Modern.id("tainted_land"));

    private TaintBiomes() {
    }
}
