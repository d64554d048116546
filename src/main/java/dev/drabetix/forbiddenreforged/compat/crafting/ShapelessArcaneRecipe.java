/*
 * Unordered arcane recipe data; TcRecipes pads it to nine slots and registers it as a 3 by 3
 * shapeless pattern.
 */
package dev.drabetix.forbiddenreforged.compat.crafting;

import java.util.List;

import thaumcraft.api.aspects.AspectList;

public record ShapelessArcaneRecipe(String key, String research, TcStack output, AspectList aspects,
                                    List<TcIngredient> ingredients) {}
