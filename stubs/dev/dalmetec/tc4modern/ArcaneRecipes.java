// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.ArcaneRecipes (host API, not rebuilt): the arcane recipe table.
package dev.dalmetec.tc4modern;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.ArcanePattern;

public final class ArcaneRecipes {
    public record Entry(String key, String research, int width, int height, List<Ingredient> ingredients, ItemStack output,
                        AspectList aspects, ArcanePattern<ItemStack> pattern) {
    }

    public static final List<Entry> ENTRIES = new CopyOnWriteArrayList<>();

    private ArcaneRecipes() {
    }
}
