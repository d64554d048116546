/*
 * After start, gathers every recipe key in the host's crucible, infusion, arcane, crafting and
 * infusion-enchantment tables. It checks that each research page in the addon's category that
 * names a recipe key finds that key. It also checks research parents, and that a newly registered
 * arcane recipe is gated on a known research item.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import dev.dalmetec.tc4modern.ArcaneRecipes;
import dev.dalmetec.tc4modern.InfusionItemRecipes;
import dev.dalmetec.tc4modern.api.TC4Addons;
import dev.drabetix.forbiddenreforged.compat.crafting.ShapelessArcaneRecipe;
import dev.drabetix.forbiddenreforged.compat.crafting.TcIngredient;
import dev.drabetix.forbiddenreforged.compat.crafting.TcRecipes;
import dev.drabetix.forbiddenreforged.compat.crafting.TcStack;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.research.ResearchCategories;
import thaumcraft.api.research.ResearchItem;
import thaumcraft.api.research.ResearchPage;
import thaumcraft.common.tiles.infusion.InfusionEnchantments;

class ResearchTest {
    @Test
    void everyResearchPageFindsItsRecipeAfterSetup() {
        Game.start();
        // A copy is made so that adding keys from the other tables leaves the crucible map
        // unchanged.
        Set<String> recipes = new HashSet<>(TC4Addons.CRUCIBLE.keySet());
        InfusionItemRecipes.RECIPES.forEach(recipe -> recipes.add(recipe.key()));
        ArcaneRecipes.ENTRIES.forEach(entry -> recipes.add(entry.key()));
        recipes.addAll(TcRecipes.CRAFTING.keySet());
        InfusionEnchantments.all().forEach(recipe -> recipes.add(recipe.key()));
        // The tainted rod's infusion recipe is gated on research ROD_tainted.
        assertTrue(InfusionItemRecipes.RECIPES.stream().anyMatch(recipe -> recipe.research().equals("ROD_tainted")));

        ResearchCategories.Category category = ResearchCategories.getResearchList(FmResearch.CATEGORY);
        assertTrue(category.research().containsKey("HELLFIRE"));
        // ROD_tainted has HELLFIRE as its only parent.
        assertArrayEquals(new String[] {"HELLFIRE"}, ResearchCategories.getResearch("ROD_tainted").parents);
        int pagesWithRecipes = 0;
        for (ResearchItem item : category.research().values()) {
            for (ResearchPage page : item.pages) {
                if (page.recipeKey != null) {
                    pagesWithRecipes++;
                    assertTrue(recipes.contains(page.recipeKey), item.key + " names " + page.recipeKey);
                }
            }
        }
        // Keeps the loop from passing without checking anything when no page names a recipe.
        assertTrue(pagesWithRecipes > 0);

        TcRecipes.register(new ShapelessArcaneRecipe("ROD_TEST", "ROD_INFERNAL", TcStack.of("minecraft:blaze_rod", 1),
                new AspectList().add(Aspect.FIRE, 5), List.of(TcIngredient.item("minecraft:netherrack"))));
        // register appends to the host's arcane list, so its last entry is this recipe, and the
        // research it names must exist.
        String gate = ArcaneRecipes.ENTRIES.get(ArcaneRecipes.ENTRIES.size() - 1).research();
        assertNotNull(ResearchCategories.getResearch(gate), "arcane recipe gated on " + gate);
    }
}
