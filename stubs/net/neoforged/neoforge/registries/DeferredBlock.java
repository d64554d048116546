// Stand-in for NeoForge 21.1's net.neoforged.neoforge.registries.DeferredBlock (host API, not rebuilt).
package net.neoforged.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

/**
 * Not ItemLike here, unlike NeoForge's DeferredBlock.
 */
public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> {
    protected DeferredBlock(ResourceKey<Block> key) {
        super(key);
    }

    public static <T extends Block> DeferredBlock<T> createBlock(ResourceKey<Block> key) {
        return new DeferredBlock<>(key);
    }
}
