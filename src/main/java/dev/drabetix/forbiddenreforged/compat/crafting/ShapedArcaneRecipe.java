/*
 * Arcane recipe data with ingredients for a width by height grid, where TcIngredient.EMPTY marks a
 * blank slot.
 */
package dev.drabetix.forbiddenreforged.compat.crafting;

import java.util.List;

import thaumcraft.api.aspects.AspectList;

public record ShapedArcaneRecipe(String key, String research, TcStack output, AspectList aspects, int width, int height,
                                 List<TcIngredient> ingredients) {}
