// Stand-in for NeoForge 21.1's net.neoforged.neoforge.registries.DeferredItem (host API, not rebuilt).
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
    protected DeferredItem(ResourceKey<Item> key) {
        super(key);
    }

    public static <T extends Item> DeferredItem<T> createItem(ResourceKey<Item> key) {
        return new DeferredItem<>(key);
    }

    /**
     * Only a one-count stack; NeoForge also has toStack(int).
     */
    public ItemStack toStack() { return new ItemStack(get()); }

    @Override
    public Item asItem() { return get(); }
}
