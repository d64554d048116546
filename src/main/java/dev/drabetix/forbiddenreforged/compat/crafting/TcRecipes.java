/*
 * Converts the mod's recipe records into tc4modern and Thaumcraft registrations. Infusion,
 * crucible and arcane recipes go straight to TC4Addons, while enchantment infusions and crafting
 * refs are only collected in the public static lists and maps. TcIngredient and TcStack resolve
 * ids to items, either at registration time or lazily through suppliers, so each item must be
 * registered by the time it is resolved.
 */
package dev.drabetix.forbiddenreforged.compat.crafting;

import dev.dalmetec.tc4modern.ArcaneRecipes;
import dev.dalmetec.tc4modern.InfusionItemRecipes;
import dev.dalmetec.tc4modern.api.TC4Addons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.ArcanePattern;
import thaumcraft.common.tiles.infusion.InfusionEnchantments;

public final class TcRecipes {
    /**
     * Built up by register calls and never handed to TC4Addons here; keys carry the "InfEnchFM"
     * prefix.
     */
    public static final List<InfusionEnchantments.Recipe> ENCHANTMENTS = new ArrayList<>();
    /**
     * Maps each prefixed enchantment key to its research key as given, without passing it through
     * research().
     */
    public static final Map<String, String> ENCHANTMENT_RESEARCH = new HashMap<>();

    public static void register(InfusionRecipe recipe) {
        // The output, central item and components are wrapped as suppliers, so the item lookups,
        // and any missing-item exception, happen only when they are invoked.
        TC4Addons.addInfusionRecipe(new InfusionItemRecipes.Recipe(recipe.key(), research(recipe.research()),
                () -> recipe.output().stack().getItem(),
                recipe.instability(),
                recipe.aspects(),
                recipe.central()::item,
                recipe.components().stream().map(component -> (Supplier<Item>) component::item).toList()));
        // The output function ignores its input and builds a new stack on each call.
        TC4Addons.registerInfusionOutput(recipe.key(), input -> recipe.output().stack());
    }

    public static void register(CrucibleRecipe recipe) {
        // Unlike the infusion path, the output stack and catalyst are resolved now, so their items
        // must already be registered.
        TC4Addons.addCrucibleRecipe(recipe.key(), new thaumcraft.api.crafting.CrucibleRecipe(
                research(recipe.research()),
                recipe.output().stack(),
                recipe.catalyst().ingredient(),
                recipe.aspects()));
    }

    public static void register(InfusionEnchantmentRecipe recipe) {
        ENCHANTMENT_RESEARCH.put("InfEnchFM" + recipe.key(), recipe.research());
        ENCHANTMENTS.add(new InfusionEnchantments.Recipe(
                "InfEnchFM" + recipe.key(),
                ResourceKey.create(Registries.ENCHANTMENT, recipe.enchantment()),
                recipe.instability(),
                recipe.aspects(),
                recipe.components().stream().map(component -> (Supplier<Item>) component::item).toList()));
    }

    /**
     * Recipe key to recipe id string, filled by register(CraftingRecipeRef).
     */
    public static final Map<String, String> CRAFTING = new HashMap<>();

    public static void register(CraftingRecipeRef ref) {
        CRAFTING.put(ref.key(), ref.recipe().toString());
    }

    /**
     * Only the two rod keys are renamed, so "ROD_TAINTED" becomes "ROD_tainted"; every other key
     * is returned unchanged.
     */
    public static String research(String key) {
        return switch (key) {
            case "ROD_TAINTED" -> "ROD_tainted";
            case "ROD_INFERNAL" -> "ROD_infernal";
            default -> key;
        };
    }

    public static void register(ShapedArcaneRecipe recipe) {
        arcane(recipe.key(), research(recipe.research()), recipe.output(), recipe.aspects(), recipe.width(), recipe.height(),
                recipe.ingredients(), false);
    }

    public static void register(ShapelessArcaneRecipe recipe) {
        // Shapeless recipes always use a 3 by 3 grid with the ingredient list padded to nine
        // entries.
        arcane(recipe.key(), research(recipe.research()), recipe.output(), recipe.aspects(), 3, 3, padded(recipe.ingredients()), true);
    }

    private static List<TcIngredient> padded(List<TcIngredient> parts) {
        ArrayList<TcIngredient> out = new ArrayList<>(parts);
        // Four parts get five EMPTY entries appended; lists of nine or more are left unchanged.
        while (out.size() < 9) {
            out.add(TcIngredient.EMPTY);
        }
        return out;
    }

    private static void arcane(String key, String research, TcStack output, AspectList aspects, int width, int height,
                               List<TcIngredient> parts, boolean shapeless) {
        // Every non-empty id is resolved here, so a missing item throws during registration.
        List<Ingredient> ingredients = parts.stream().map(TcIngredient::ingredient).toList();
        ArrayList<Predicate<ItemStack>> predicates = new ArrayList<>();
        for (Ingredient ingredient : ingredients) {
            // A null predicate marks a blank slot in the pattern.
            predicates.add(ingredient == Ingredient.EMPTY ? null : ingredient::test);
        }
        // Every arcane pattern accepts its mirror image.
        ArcanePattern<ItemStack> shape = new ArcanePattern<>(research, width, height, predicates)
                .setMirrored(true)
                .setShapeless(shapeless);
        TC4Addons.addArcaneRecipe(new ArcaneRecipes.Entry(key, research, width, height, ingredients, output.stack(),
                aspects, shape));
    }
}
