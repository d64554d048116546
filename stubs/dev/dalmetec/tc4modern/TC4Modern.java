// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.TC4Modern (host API, not rebuilt): the host items and blocks the addon
// names, registered when the registries fire after start hands it the host mod's bus.
package dev.dalmetec.tc4modern;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class TC4Modern {
    public static final String MODID = "tc4modern";
    private static final List<Consumer<RegisterEvent>> CONTENT = new ArrayList<>();
    public static final Supplier<Item> SCRIBING_TOOLS = item("scribing_tools", new ScribingToolsItem(new Item.Properties().durability(100)));
    public static final Supplier<Item> WAND = item("wand_casting", new WandData.WandItem(new Item.Properties().stacksTo(1)));
    public static final Supplier<Item> PRIMORDIAL_PEARL = item("primordial_pearl", new Item(new Item.Properties()));
    static final Supplier<FociContent.Focus> FOCUS_FIRE = item("focus_fire", new FociContent.Focus(new Item.Properties().stacksTo(1)));
    public static final Supplier<Block> FLUX_GOO = block("flux_goo");
    public static final Supplier<Block> FLUX_GAS = block("flux_gas");

    static {
        // The ores and clusters of special mining, and the twelve infused stones.
        for (String metal : List.of("cinnabar", "iron", "gold", "copper")) {
            item(metal + "_cluster", new Item(new Item.Properties()));
        }
        List<String> stones = new ArrayList<>(List.of("cinnabar_ore"));
        for (String aspect : List.of("air", "fire", "water", "earth", "order", "entropy")) {
            stones.add(aspect + "_infused_stone");
        }
        for (String stone : stones) {
            for (String name : List.of(stone, "deepslate_" + stone)) {
                item(name, new BlockItem(block(name).get(), new Item.Properties()));
            }
        }
    }

    private TC4Modern() {
    }

    /** The host mod's start: its content is registered when the registries fire on its bus. */
    public static void start(IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, event -> CONTENT.forEach(entry -> entry.accept(event)));
    }

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    private static <T extends Item> Supplier<T> item(String name, T item) {
        CONTENT.add(event -> event.register(Registries.ITEM, id(name), () -> item));
        return () -> item;
    }

    private static Supplier<Block> block(String name) {
        Block block = new Block(BlockBehaviour.Properties.of());
        CONTENT.add(event -> event.register(Registries.BLOCK, id(name), () -> block));
        return () -> block;
    }
}
