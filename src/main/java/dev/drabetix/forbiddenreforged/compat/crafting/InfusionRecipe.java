/*
 * Infusion recipe data; TcRecipes defers item lookups for the central item, components and output
 * until the infusion code asks for them.
 */
package dev.drabetix.forbiddenreforged.compat.crafting;

import java.util.List;

import thaumcraft.api.aspects.AspectList;

public record InfusionRecipe(String key, String research, TcStack output, int instability, AspectList aspects,
                             TcIngredient central, List<TcIngredient> components) {}
