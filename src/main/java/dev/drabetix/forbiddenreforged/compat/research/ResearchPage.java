/*
 * Builds thaumcraft research pages, both plain text pages and recipe pages that are made as text
 * pages and then given a new type and recipe key.
 */
package dev.drabetix.forbiddenreforged.compat.research;

import dev.drabetix.forbiddenreforged.compat.crafting.TcRecipes;

public final class ResearchPage {
    public static thaumcraft.api.research.ResearchPage text(String key) {
        return new thaumcraft.api.research.ResearchPage(key);
    }

    private static thaumcraft.api.research.ResearchPage recipe(String key, thaumcraft.api.research.ResearchPage.PageType type) {
        // Type and recipe key are set after construction, so these fields decide how the page is
        // treated.
        thaumcraft.api.research.ResearchPage page = text("");
        page.type = type;
        page.recipeKey = key;
        return page;
    }

    public static thaumcraft.api.research.ResearchPage infusion(String key) {
        return recipe(key, thaumcraft.api.research.ResearchPage.PageType.INFUSION_CRAFTING);
    }

    public static thaumcraft.api.research.ResearchPage infusionEnchantment(String key) {
        // Enchantment recipe keys get the InfEnchFM prefix, so key X becomes InfEnchFMX.
        return recipe("InfEnchFM" + key, thaumcraft.api.research.ResearchPage.PageType.INFUSION_CRAFTING);
    }

    public static thaumcraft.api.research.ResearchPage arcane(String key) {
        return recipe(key, thaumcraft.api.research.ResearchPage.PageType.ARCANE_CRAFTING);
    }

    public static thaumcraft.api.research.ResearchPage crucible(String key) {
        return recipe(key, thaumcraft.api.research.ResearchPage.PageType.CRUCIBLE_CRAFTING);
    }

    public static thaumcraft.api.research.ResearchPage crafting(String key) {
        // Crafting keys are remapped through TcRecipes.CRAFTING when an entry exists, and
        // otherwise the key is used as given.
        return recipe(TcRecipes.CRAFTING.getOrDefault(key, key), thaumcraft.api.research.ResearchPage.PageType.NORMAL_CRAFTING);
    }
}
