/*
 * Holds the registry key for the damage type with id tc4modern:taint, so other code can look up or
 * apply that damage type.
 */
package dev.drabetix.forbiddenreforged.compat.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class ModDamageTypes {
    public static final ResourceKey<DamageType> TAINT = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("tc4modern:taint"));
}
