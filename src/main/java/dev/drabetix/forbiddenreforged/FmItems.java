/*
 * Declares the mod's items on one deferred item register in the "forbiddenmagic" namespace. Each
 * field holds a deferred handle whose item, and the properties lambda feeding it, is only built
 * when the register fires. Most gear goes through the private register helper, which makes fresh
 * properties, applies the field's tweaks and passes them to the item constructor. The seven vice
 * shards are registered in a loop and kept in a name-keyed map, and one item depends on a config
 * switch read while the class initializes.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.item.gear.TcMaterials;
import dev.drabetix.forbiddenreforged.compat.platform.Registration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class FmItems {
    /**
     * Static fields initialize in textual order, so this register must stay above every field that
     * calls it, or those calls would hit a null register.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("forbiddenmagic");

    /**
     * Keyed by vice name; the linked map keeps the loop order, wrath first and greed last, so
     * iteration over the shards is stable.
     */
    public static final Map<String, DeferredItem<Item>> DEADLY_SHARDS = new LinkedHashMap<>();
    static {
        for (final String vice : new String[]{"wrath", "envy", "taint", "pride", "lust", "sloth", "greed"}) {
            // Only lust gets its own item class; the rest are plain items. Each registry name is
            // the vice plus "_shard", so "envy" becomes "envy_shard".
            DEADLY_SHARDS.put(vice, vice.equals("lust")
                    ? ITEMS.registerItem("lust_shard", LustShardItem::new)
                    : ITEMS.registerSimpleItem(vice + "_shard"));
        }
    }

    public static final DeferredItem<Item> GLUTTONY_SHARD = ITEMS.register("gluttony_shard",
            () -> new Item(Registration.food(new Item.Properties(), 2, 0.1f)));

    public static final DeferredItem<Item> SKULL_AXE = register("skull_axe", SkullAxeItem::new,
            p -> Registration.sword(p.rarity(Rarity.UNCOMMON), TcMaterials.ELEMENTAL_TOOL, 3, -2.4f));
    public static final DeferredItem<Item> EMERALD_FRAGMENT = ITEMS.registerSimpleItem("emerald_fragment");
    public static final DeferredItem<Item> MORPH_PICKAXE = register("morph_pickaxe", MorphToolItem::new,
            p -> Registration.pickaxe(p.rarity(Rarity.EPIC), TcMaterials.ELEMENTAL_TOOL, 2, -2.8f));
    public static final DeferredItem<Item> MORPH_SWORD = register("morph_sword", MorphToolItem::new,
            p -> Registration.sword(p.rarity(Rarity.EPIC), TcMaterials.ELEMENTAL_TOOL, 3, -2.4f));
    public static final DeferredItem<Item> MORPH_SHOVEL = register("morph_shovel", MorphToolItem::new,
            p -> Registration.shovel(p.rarity(Rarity.EPIC), TcMaterials.ELEMENTAL_TOOL, 1, -3.0f));
    public static final DeferredItem<Item> MORPH_AXE = register("morph_axe", MorphToolItem::new,
            p -> Registration.axe(p.rarity(Rarity.EPIC), TcMaterials.ELEMENTAL_TOOL, 3, -3.0f));
    public static final DeferredItem<MobCrystalItem> MOB_CRYSTAL = register(
            "mob_crystal", MobCrystalItem::new, p -> p.stacksTo(1).rarity(Rarity.UNCOMMON));
    public static final DeferredItem<DiabolistForkItem> DIABOLIST_FORK = register(
            "diabolist_fork", DiabolistForkItem::new,
            p -> Registration.sword(p.rarity(Rarity.UNCOMMON), TcMaterials.THAUMIUM_TOOL, 3, -2.4f));
    public static final DeferredItem<Item> TAINT_COAL = ITEMS.registerSimpleItem("taint_coal");
    /**
     * Assembled by hand from the wooden tier rather than through a Registration helper: durability
     * equals wood's uses, attributes come from the vanilla sword formula with 3 and -2.4f, and the
     * sword tool component is attached.
     */
    public static final DeferredItem<Item> RIDING_CROP = register(
            "riding_crop", RidingCropItem::new,
            p -> p.durability(Tiers.WOOD.getUses())
                    .attributes(SwordItem.createAttributes(Tiers.WOOD, 3, -2.4f))
                    .component(DataComponents.TOOL, SwordItem.createToolProperties()));
    public static final DeferredItem<Item> BLACK_DYE = ITEMS.registerItem("black_dye", BlackDyeItem::new);
    public static final DeferredItem<Item> TAINT_FRUIT = ITEMS.registerItem("taint_fruit", TaintFruitItem::new);
    public static final DeferredItem<Item> RING_NUTRITION = register("ring_nutrition", RingNutritionItem::new,
            p -> p.stacksTo(1));

    public static final DeferredItem<Item> ALCHEMICAL_CAP = ITEMS.registerSimpleItem("alchemical_cap");
    public static final DeferredItem<Item> EQUIVALENT_ROD = ITEMS.registerSimpleItem("equivalent_rod");
    public static final DeferredItem<Item> TAINTED_ROD = ITEMS.registerSimpleItem("tainted_rod");
    public static final DeferredItem<Item> INFERNAL_ROD = ITEMS.registerSimpleItem("infernal_rod");
    public static final DeferredItem<Item> WITCHWOOD_ROD = ITEMS.registerItem("witchwood_rod", WitchwoodWandRod::new);
    public static final DeferredItem<Item> WITCHWOOD_STAFF_ROD = ITEMS.registerItem("witchwood_staff_rod", WitchwoodStaffRod::new);
    public static final DeferredItem<Item> PROFANE_ROD = ITEMS.registerSimpleItem("profane_rod");
    public static final DeferredItem<Item> TAINT_SHOVEL = register("taint_shovel", TaintShovelItem::new,
            p -> Registration.shovel(p.rarity(Rarity.UNCOMMON), TcMaterials.ELEMENTAL_TOOL, 1, -3.0f));
    /**
     * Uses the plain Item constructor, so it gets no custom behaviour; everything comes from the
     * pickaxe properties.
     */
    public static final DeferredItem<Item> TAINT_PICKAXE = register("taint_pickaxe", Item::new,
            p -> Registration.pickaxe(p.rarity(Rarity.UNCOMMON), TcMaterials.ELEMENTAL_TOOL, 1, -2.8f));

    public static final DeferredItem<CrystalwellItem> CRYSTALWELL = register(
            "crystalwell", CrystalwellItem::new, p -> p.stacksTo(1));
    public static final DeferredItem<PrimewellItem> PRIMEWELL = register(
            "primewell", PrimewellItem::new, p -> p.stacksTo(1).rarity(Rarity.EPIC));

    public static final DeferredItem<Item> BLINK_FOCUS = register(
            "blink_focus", BlinkFocusItem::new, p -> p.stacksTo(1).rarity(Rarity.RARE));

    /** Null when the lust vice is disabled in the config. */
    public static final DeferredItem<Item> SUB_COLLAR = FmConfig.lustDisabled() ? null : register(
            "sub_collar", SubCollarItem::new, p -> p.stacksTo(1).rarity(Rarity.RARE));

    private FmItems() { }

    /**
     * The generic type lets a field keep its specific item class, as the mob crystal and fork
     * fields do. Both the factory and the properties operator run inside the supplier, so nothing
     * is built before registration, and each call starts from a new Properties object.
     */
    private static <T extends Item> DeferredItem<T> register(final String name,
            final Function<Item.Properties, ? extends T> factory,
            final UnaryOperator<Item.Properties> props) {
        return ITEMS.register(name, () -> factory.apply(props.apply(new Item.Properties())));
    }

    /**
     * Builds the shard location for a vice, for example "wrath" gives forbiddenmagic:wrath_shard,
     * matching the names the loop registers; any string is accepted.
     */
    public static ResourceLocation id(final String vice) {
        return ResourceLocation.fromNamespaceAndPath("forbiddenmagic", vice + "_shard");
    }

}
