// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.Items (host API, not rebuilt): the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class Items {
    public static final Item AIR = register("air");
    public static final Item STICK = register("stick");
    public static final Item DIAMOND = register("diamond");
    public static final Item EMERALD = register("emerald");
    public static final Item DIRT = register("dirt");
    public static final Item SAND = register("sand");
    public static final Item GRAVEL = register("gravel");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item NETHERRACK = register("netherrack");
    public static final Item GLOWSTONE_DUST = register("glowstone_dust");
    public static final Item GHAST_TEAR = register("ghast_tear");
    public static final Item FIRE_CHARGE = register("fire_charge");
    public static final Item BLAZE_ROD = register("blaze_rod");
    public static final Item NETHER_WART = register("nether_wart");
    public static final Item IRON_BARS = register("iron_bars");
    public static final Item IRON_NUGGET = register("iron_nugget");
    public static final Item SKELETON_SKULL = register("skeleton_skull");
    public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull");
    public static final Item ZOMBIE_HEAD = register("zombie_head");
    public static final Item PLAYER_HEAD = register("player_head");
    public static final Item CREEPER_HEAD = register("creeper_head");
    public static final Item BEDROCK = register("bedrock");
    public static final Item COMMAND_BLOCK = register("command_block");
    public static final Item RAW_IRON = register("raw_iron");

    /**
     * Every entry is a plain Item with default properties, so vanilla block items such as dirt are
     * not BlockItems here and the skulls lack their uncommon rarity.
     */
    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, name, new Item(new Item.Properties()));
    }
}
