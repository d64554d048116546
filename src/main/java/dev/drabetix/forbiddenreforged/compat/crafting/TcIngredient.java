/*
 * Names an item or item tag by id string and resolves it only when ingredient() or item() is
 * called. Ids in the thaumcraft namespace are redirected to tc4modern before any lookup.
 */
package dev.drabetix.forbiddenreforged.compat.crafting;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;

public record TcIngredient(String id, boolean tag) {
    /**
     * An empty id stands for a blank slot and resolves to Ingredient.EMPTY.
     */
    public static final TcIngredient EMPTY = new TcIngredient("", false);

    public static TcIngredient item(String id) {
        return new TcIngredient(id, false);
    }

    public static TcIngredient tag(String id) {
        return new TcIngredient(id, true);
    }

    public static ResourceLocation location(String id) {
        ResourceLocation resource = ResourceLocation.parse(id);
        // For example, "thaumcraft:x" becomes "tc4modern:x"; other namespaces pass through
        // unchanged.
        if (resource.getNamespace().equals("thaumcraft")) {
            return ResourceLocation.fromNamespaceAndPath("tc4modern", resource.getPath());
        }
        return resource;
    }

    public Ingredient ingredient() {
        // Returning the shared Ingredient.EMPTY constant lets TcRecipes.arcane detect blank slots
        // by identity.
        if (this.id.isEmpty()) {
            return Ingredient.EMPTY;
        }
        return this.tag
                ? Ingredient.of(TagKey.create(Registries.ITEM, location(this.id)))
                : Ingredient.of(item());
    }

    public Item item() {
        ResourceLocation resource = location(this.id);
        // The item registry returns air for unknown keys, so a missing item is turned into an
        // exception instead.
        if (!BuiltInRegistries.ITEM.containsKey(resource)) {
            throw new IllegalStateException("Missing Forbidden Magic ingredient " + resource);
        }
        return BuiltInRegistries.ITEM.get(resource);
    }
}
