/*
 * Infusion recipe data for applying an enchantment. TcRecipes prefixes the key with "InfEnchFM"
 * and turns the enchantment id into a registry key.
 */
package dev.drabetix.forbiddenreforged.compat.crafting;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

import thaumcraft.api.aspects.AspectList;

public record InfusionEnchantmentRecipe(String key, String research, ResourceLocation enchantment, int instability,
                                        AspectList aspects, List<TcIngredient> components) {}
