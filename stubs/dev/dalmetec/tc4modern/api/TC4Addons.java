// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.api.TC4Addons (host API, not rebuilt): where addons hand the host
// their recipes, object aspect tags and infusion outputs; each is kept so it can be read back.
package dev.dalmetec.tc4modern.api;

import dev.dalmetec.tc4modern.ArcaneRecipes;
import dev.dalmetec.tc4modern.InfusionItemRecipes;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.crafting.CrucibleRecipe;

public final class TC4Addons {
    /** A drop that special mining turns into a native cluster, with its chance factor. */
    public record NativeCluster(Supplier<Item> output, float factor, boolean perBlock) {
    }

    public static final Map<Item, NativeCluster> NATIVE_CLUSTERS = new ConcurrentHashMap<>();
    public static final Map<ResourceLocation, AspectList> OBJECT_TAGS = new ConcurrentHashMap<>();
    public static final Map<String, CrucibleRecipe> CRUCIBLE = new ConcurrentHashMap<>();
    public static final Map<String, Function<ItemStack, ItemStack>> INFUSION_OUTPUTS = new ConcurrentHashMap<>();

    private TC4Addons() {
    }

    @Nullable
    public static NativeCluster nativeCluster(ItemStack drop) {
        return NATIVE_CLUSTERS.get(drop.getItem());
    }

    public static void registerObjectTag(ResourceLocation id, AspectList tags) {
        OBJECT_TAGS.put(id, tags);
    }

    public static void addInfusionRecipe(InfusionItemRecipes.Recipe recipe) {
        InfusionItemRecipes.RECIPES.add(recipe);
    }

    public static void registerInfusionOutput(String key, Function<ItemStack, ItemStack> output) {
        INFUSION_OUTPUTS.put(key, output);
    }

    public static void addCrucibleRecipe(String key, CrucibleRecipe recipe) {
        CRUCIBLE.put(key, recipe);
    }

    public static void addArcaneRecipe(ArcaneRecipes.Entry entry) {
        ArcaneRecipes.ENTRIES.add(entry);
    }
}
