// Stand-in for Minecraft 1.21.1's net.minecraft.tags.BlockTags (host API, not rebuilt).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Only three of the game's block tags exist here.
 */
public final class BlockTags {
    public static final TagKey<Block> MINEABLE_WITH_AXE = create("mineable/axe");

    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe");

    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create("mineable/shovel");

    private BlockTags() {}

    private static TagKey<Block> create(String path) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(path)); }
}
