// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.InfusionItemRecipes (host API, not rebuilt): the infusion recipe table.
package dev.dalmetec.tc4modern;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import thaumcraft.api.aspects.AspectList;

public final class InfusionItemRecipes {
    public record Recipe(String key, String research, Supplier<Item> output, int instability, AspectList aspects,
                         Supplier<Item> central, List<Supplier<Item>> components) {
    }

    public static final List<Recipe> RECIPES = new CopyOnWriteArrayList<>();

    private InfusionItemRecipes() {
    }
}
