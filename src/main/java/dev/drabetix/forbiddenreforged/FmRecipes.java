/*
 * Registers the addon's arcane, crucible and infusion recipes through compat/crafting, one for
 * each item that the research and wand code gate. Run from FmSetup's common setup, after every
 * item is registered, since arcane and crucible recipes resolve their items at once.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.crafting.CrucibleRecipe;
import dev.drabetix.forbiddenreforged.compat.crafting.InfusionEnchantmentRecipe;
import dev.drabetix.forbiddenreforged.compat.crafting.InfusionRecipe;
import dev.drabetix.forbiddenreforged.compat.crafting.ShapedArcaneRecipe;
import dev.drabetix.forbiddenreforged.compat.crafting.TcIngredient;
import dev.drabetix.forbiddenreforged.compat.crafting.TcRecipes;
import dev.drabetix.forbiddenreforged.compat.crafting.TcStack;

import java.util.List;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

/**
 * Holds no state. Each recipe is built with literal item ids and handed to TcRecipes at once.
 */
public final class FmRecipes {
    private FmRecipes() {
    }

    public static void register() {
        // In this recipe both keys are the same string. The result is the tainted rod; the centre
        // item is a taint log, with two taint fruits around it.
        TcRecipes.register(new InfusionRecipe("ROD_TAINTED", "ROD_TAINTED", TcStack.of("forbiddenmagic:tainted_rod", 1), 5,
                new AspectList().add(Aspect.TAINT, 32).add(Aspect.MAGIC, 16),
                TcIngredient.item("forbiddenmagic:taint_log"),
                List.of(TcIngredient.item("forbiddenmagic:taint_fruit"), TcIngredient.item("forbiddenmagic:taint_fruit"))));
        TcRecipes.register(new InfusionRecipe("ROD_INFERNAL", "ROD_INFERNAL", TcStack.of("forbiddenmagic:infernal_rod", 1), 5,
                new AspectList().add(Aspect.FIRE, 32).add(Aspect.MAGIC, 16),
                TcIngredient.item("minecraft:blaze_rod"),
                List.of(TcIngredient.item("minecraft:netherrack"), TcIngredient.item("minecraft:nether_wart"))));
        // The nine ingredients fill the 3 by 3 grid row by row, so the list length must equal
        // width times height (3 × 3 = 9). Index 4, the centre, holds the mob crystal and is ringed
        // by iron bars.
        TcRecipes.register(new ShapedArcaneRecipe("WRATH_CAGE", "WRATH_CAGE", TcStack.of("forbiddenmagic:wrath_cage", 1),
                new AspectList().add(Aspect.FIRE, 50).add(Aspect.EARTH, 50), 3, 3,
                List.of(TcIngredient.item("minecraft:iron_bars"), TcIngredient.item("minecraft:iron_bars"), TcIngredient.item("minecraft:iron_bars"),
                        TcIngredient.item("minecraft:iron_bars"), TcIngredient.item("forbiddenmagic:mob_crystal"), TcIngredient.item("minecraft:iron_bars"),
                        TcIngredient.item("minecraft:iron_bars"), TcIngredient.item("minecraft:iron_bars"), TcIngredient.item("minecraft:iron_bars"))));
        // An iron nugget dropped into a crucible that holds 8 water and 4 magic essentia gives one
        // alchemical cap.
        TcRecipes.register(new CrucibleRecipe("CAP_ALCHEMICAL", "CAP_ALCHEMICAL", TcStack.of("forbiddenmagic:alchemical_cap", 1),
                TcIngredient.item("minecraft:iron_nugget"), new AspectList().add(Aspect.WATER, 8).add(Aspect.MAGIC, 4)));
        // Uses the enchantment's id instead of an output stack. "WRATH" is the key that
        // FmResearch's infusionEnchantment page names, and "ENCH_WRATH" is the research entry that
        // shows that page.
        TcRecipes.register(new InfusionEnchantmentRecipe("WRATH", "ENCH_WRATH", FmEnchantments.WRATH.location(), 4,
                new AspectList().add(Aspect.WEAPON, 32).add(Aspect.FIRE, 16),
                List.of(TcIngredient.item("minecraft:blaze_rod"), TcIngredient.item("minecraft:iron_bars"))));
    }
}
