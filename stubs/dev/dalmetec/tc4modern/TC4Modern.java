// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.TC4Modern (host API, not rebuilt): the host items and blocks the addon names.
package dev.dalmetec.tc4modern;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class TC4Modern {
    public static final String MODID = "tc4modern";
    public static final Supplier<Item> SCRIBING_TOOLS = item("scribing_tools", new ScribingToolsItem(new Item.Properties().durability(100)));
    public static final Supplier<Item> WAND = item("wand_casting", new WandData.WandItem(new Item.Properties().stacksTo(1)));
    public static final Supplier<Item> PRIMORDIAL_PEARL = item("primordial_pearl", new Item(new Item.Properties()));
    public static final Supplier<Block> FLUX_GOO = block("flux_goo");
    public static final Supplier<Block> FLUX_GAS = block("flux_gas");

    private TC4Modern() {
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    static <T extends Item> Supplier<T> item(String name, T item) {
        T registered = Registry.register(BuiltInRegistries.ITEM, id(name), item);
        return () -> registered;
    }

    private static Supplier<Block> block(String name) {
        Block registered = Registry.register(BuiltInRegistries.BLOCK, id(name), new Block(BlockBehaviour.Properties.of()));
        return () -> registered;
    }
}
