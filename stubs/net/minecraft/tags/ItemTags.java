// Stand-in for Minecraft 1.21.1's net.minecraft.tags.ItemTags (host API, not rebuilt).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Only the swords tag is declared here.
 */
public final class ItemTags {
    public static final TagKey<Item> SWORDS = create("swords");

    private ItemTags() {}

    private static TagKey<Item> create(String path) { return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(path)); }
}
