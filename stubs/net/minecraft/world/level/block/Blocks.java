// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.Blocks (host API, not rebuilt).
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/** The vanilla blocks the mod names, registered in BuiltInRegistries.BLOCK when this class loads. */
public class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of()
            .replaceable().noCollission().noLootTable().air()));
    public static final Block OBSIDIAN = register("obsidian", new Block(BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_BLACK).requiresCorrectToolForDrops().strength(50.0F, 1200.0F)));
    public static final Block NETHERRACK = register("netherrack", new Block(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops().strength(0.4F)));
    /**
     * A plain Block: the game's quartz ore also drops experience when mined.
     */
    public static final Block NETHER_QUARTZ_ORE = register("nether_quartz_ore", new Block(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    public static final Block IRON_ORE = register("iron_ore", new Block(BlockBehaviour.Properties.of()
            .requiresCorrectToolForDrops().strength(3.0F, 3.0F)));
    /**
     * A plain Block: the game's fire also gives light, spreads and burns entities.
     */
    public static final Block FIRE = register("fire", new Block(BlockBehaviour.Properties.of()
            .replaceable().noCollission().instabreak()));

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
