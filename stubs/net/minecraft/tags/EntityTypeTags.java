// Stand-in for Minecraft 1.21.1's net.minecraft.tags.EntityTypeTags (host API, not rebuilt).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/**
 * Only two of the game's entity type tags exist here.
 */
public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> SENSITIVE_TO_SMITE = create("sensitive_to_smite");

    public static final TagKey<EntityType<?>> SENSITIVE_TO_BANE_OF_ARTHROPODS = create("sensitive_to_bane_of_arthropods");

    private EntityTypeTags() {}

    private static TagKey<EntityType<?>> create(String path) { return TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(path)); }
}
