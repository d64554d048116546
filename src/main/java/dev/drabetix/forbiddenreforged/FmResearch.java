/*
 * Registers the addon's research category and entries through compat/research, under the keys the
 * code already checks (HELLFIRE in FmWandTriggers, the rod keys that TcRecipes maps), with pages
 * that point at the recipes FmRecipes registers.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.crafting.TcRecipes;
import dev.drabetix.forbiddenreforged.compat.crafting.TcStack;
import dev.drabetix.forbiddenreforged.compat.research.ResearchCategories;
import dev.drabetix.forbiddenreforged.compat.research.ResearchPage;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public final class FmResearch {
    /**
     * Every entry below names this key, tying it to the category registered first.
     */
    public static final String CATEGORY = "FORBIDDEN";

    private FmResearch() {
    }

    public static void register() {
        // The category is registered ahead of the entries that name it.
        ResearchCategories.registerCategory(CATEGORY, ForbiddenMagic.id("textures/misc/forbidden.png"),
                ForbiddenMagic.id("textures/misc/r_forbidden.png"));

        // HELLFIRE is auto-unlocked and has no parents. The two rod entries hang from it through
        // setParents("HELLFIRE").
        new FmResearchItem("HELLFIRE", CATEGORY, new AspectList().add(Aspect.FIRE, 3).add(Aspect.MAGIC, 3), 0, 0, 1,
                TcStack.of("minecraft:netherrack", 1))
                .setPages(ResearchPage.text("HELLFIRE.1")).setAutoUnlock().registerResearchItem();
        // The entry key is whatever TcRecipes.research maps "ROD_TAINTED" to, while the infusion
        // page still names the recipe key "ROD_TAINTED" itself.
        new FmResearchItem(TcRecipes.research("ROD_TAINTED"), CATEGORY, new AspectList().add(Aspect.TAINT, 6).add(Aspect.MAGIC, 3), 2, 0, 2,
                TcStack.of("forbiddenmagic:tainted_rod", 1))
                .setParents("HELLFIRE").setPages(ResearchPage.text("ROD_TAINTED.1"), ResearchPage.infusion("ROD_TAINTED"))
                .setWarp(2).registerResearchItem();
        new FmResearchItem(TcRecipes.research("ROD_INFERNAL"), CATEGORY, new AspectList().add(Aspect.FIRE, 6).add(Aspect.MAGIC, 3), 2, 2, 2,
                TcStack.of("forbiddenmagic:infernal_rod", 1))
                .setParents("HELLFIRE").setPages(ResearchPage.text("ROD_INFERNAL.1"), ResearchPage.infusion("ROD_INFERNAL"))
                .setWarp(1).registerResearchItem();
        // Carries the highest warp of the entries, 3; the tainted rod has 2 and the infernal rod
        // 1. This entry has no parents.
        new FmResearchItem("WRATH_CAGE", CATEGORY, new AspectList().add(Aspect.FIRE, 6).add(Aspect.EARTH, 3), 4, 0, 3,
                TcStack.of("forbiddenmagic:wrath_cage", 1))
                .setPages(ResearchPage.text("WRATH_CAGE.1"), ResearchPage.arcane("WRATH_CAGE"))
                .setWarp(3).registerResearchItem();
        // Its page points at the crucible recipe keyed "CAP_ALCHEMICAL". This entry sets no warp.
        new FmResearchItem("CAP_ALCHEMICAL", CATEGORY, new AspectList().add(Aspect.WATER, 6).add(Aspect.MAGIC, 3), 4, 2, 1,
                TcStack.of("forbiddenmagic:alchemical_cap", 1))
                .setPages(ResearchPage.text("CAP_ALCHEMICAL.1"), ResearchPage.crucible("CAP_ALCHEMICAL")).registerResearchItem();
        // A blaze rod serves as the icon because the entry yields an enchantment, not an item. Its
        // second page looks up the enchantment recipe by "WRATH", not by the entry key.
        new FmResearchItem("ENCH_WRATH", CATEGORY, new AspectList().add(Aspect.WEAPON, 6).add(Aspect.FIRE, 3), 6, 0, 2,
                TcStack.of("minecraft:blaze_rod", 1))
                .setPages(ResearchPage.text("ENCH_WRATH.1"), ResearchPage.infusionEnchantment("WRATH")).registerResearchItem();
    }
}
