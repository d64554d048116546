// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.common.tiles.infusion.InfusionEnchantments (host API, not rebuilt).
package thaumcraft.common.tiles.infusion;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

import thaumcraft.api.aspects.AspectList;

public final class InfusionEnchantments {
    public record Recipe(String key, ResourceKey<Enchantment> enchantment, int instability, AspectList aspects,
                         List<Supplier<Item>> components) {
        public boolean acceptsCentral(ItemStack stack, Holder<Enchantment> enchantment) {
            return !stack.isEmpty() && enchantment.is(this.enchantment);
        }
    }

    private static final List<Recipe> RECIPES = new ArrayList<>();

    private InfusionEnchantments() {
    }

    public static void register(Recipe recipe) {
        RECIPES.add(recipe);
    }

    public static List<Recipe> all() {
        return List.copyOf(RECIPES);
    }
}
