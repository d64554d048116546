/*
 * Names a crafting recipe; TcRecipes stores only the key and the recipe id as a string.
 */
package dev.drabetix.forbiddenreforged.compat.crafting;

import net.minecraft.resources.ResourceLocation;

public record CraftingRecipeRef(String key, String research, ResourceLocation recipe, TcStack output) {}
