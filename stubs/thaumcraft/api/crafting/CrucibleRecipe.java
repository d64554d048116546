// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.api.crafting.CrucibleRecipe (host API, not rebuilt).
package thaumcraft.api.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import thaumcraft.api.aspects.AspectList;

public class CrucibleRecipe {
    public final String key;
    private final ItemStack recipeOutput;
    public final Ingredient catalyst;
    public final AspectList aspects;

    public CrucibleRecipe(String researchKey, ItemStack result, Ingredient catalyst, AspectList tags) {
        this.key = researchKey;
        this.recipeOutput = result;
        this.catalyst = catalyst;
        this.aspects = tags;
    }

    public ItemStack getRecipeOutput() {
        return recipeOutput;
    }
}
