// Stand-in for Minecraft 1.21.1's net.minecraft.tags.DamageTypeTags (host API, not rebuilt).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    public static final TagKey<DamageType> IS_FIRE = create("is_fire");

    static {
        // The game's own data pack is not shipped; its is_fire members that the stand-ins name.
        TagLoader.add(IS_FIRE, ResourceLocation.withDefaultNamespace("in_fire"));
        TagLoader.add(IS_FIRE, ResourceLocation.withDefaultNamespace("on_fire"));
        TagLoader.add(IS_FIRE, ResourceLocation.withDefaultNamespace("lava"));
    }

    private DamageTypeTags() {}

    private static TagKey<DamageType> create(String path) { return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(path)); }
}
