// Stand-in for Minecraft 1.21.1's net.minecraft.tags.DamageTypeTags (host API, not rebuilt).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_FIRE = create("is_fire");

    private DamageTypeTags() {}

    private static TagKey<DamageType> create(String path) { return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(path)); }
}
