/*
 * Crucible recipe data; TcRecipes maps its research key and resolves output and catalyst at
 * registration.
 */
package dev.drabetix.forbiddenreforged.compat.crafting;

import thaumcraft.api.aspects.AspectList;

public record CrucibleRecipe(String key, String research, TcStack output, TcIngredient catalyst, AspectList aspects) {}
