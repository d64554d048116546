/*
 * Builds two NeoForge config specs once, in the static block: a startup spec that holds only the
 * lust switch, and a common spec that holds the feature switches and the two wrath cage numbers.
 * register hands both specs to the mod container. Each getter reads its value from the spec on
 * every call and keeps no copy, so callers always see the value the spec currently holds.
 */
package dev.drabetix.forbiddenreforged;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's settings. Lust is a startup setting, loaded when it is registered, because FmItems reads it
 * while it initialises; the rest are common settings in config/forbiddenmagic-common.toml.
 */
public final class FmConfig {
    /**
     * Defined on the startup builder alone, so this key never appears in the common file.
     */
    private static final ModConfigSpec.BooleanValue LUST_DISABLED;
    private static final ModConfigSpec STARTUP_SPEC;
    private static final ModConfigSpec.BooleanValue ENCHANTMENTS;
    private static final ModConfigSpec.BooleanValue GREEDY_ENCHANTMENT;
    private static final ModConfigSpec.BooleanValue SILVERFISH_EMERALDS;
    private static final ModConfigSpec.BooleanValue SPORK;
    private static final ModConfigSpec.BooleanValue TAG_RESEARCH;
    private static final ModConfigSpec.BooleanValue WRATH_CAGE;
    private static final ModConfigSpec.BooleanValue WRATH_CRAZY;
    /**
     * Essentia paid for one fuel purchase; bounded 0 to 64, where 0 makes purchases free.
     */
    private static final ModConfigSpec.IntValue WRATH_COST;
    /**
     * Spawns granted per fuel purchase; bounded 1 to 64, so a purchase always yields at least one
     * spawn. With the defaults, 5 essentia buys 4 spawns.
     */
    private static final ModConfigSpec.IntValue WRATH_EFF;
    private static final ModConfigSpec COMMON_SPEC;

    static {
        // Two separate builders keep the two specs apart. A define on the wrong builder would move
        // that key into the other spec and change when it is loaded.
        ModConfigSpec.Builder startup = new ModConfigSpec.Builder();
        LUST_DISABLED = startup.comment("Turns lust into despair: the lust shard is named Despair Shard; the sub collar, the luxuria aspect, the heretic's lust trade and lust shards from corrupting are left out").define("lustDisabled", false);
        STARTUP_SPEC = startup.build();

        ModConfigSpec.Builder common = new ModConfigSpec.Builder();
        ENCHANTMENTS = common.comment("Enables the mod's enchantments").define("enchantmentsEnabled", true);
        GREEDY_ENCHANTMENT = common.comment("Enables the greedy enchantment's effect").define("greedyEnchantmentEnabled", true);
        SILVERFISH_EMERALDS = common.comment("Silverfish hit by a player may drop emerald fragments").define("silverfishEmeralds", true);
        SPORK = common.comment("Shows the diabolist fork as a spork").define("spork", false);
        TAG_RESEARCH = common.comment("Each research entry uses its own text key").define("tagResearchEnabled", true);
        WRATH_CAGE = common.comment("Enables the wrath cage").define("wrathCage", true);
        WRATH_CRAZY = common.comment("Lets the diabolist fork imprint any non-boss mob, not only the listed ones; the wrath cage still takes listed mobs only").define("wrathCrazy", false);
        // defineInRange checks the file's value against 0..64 and falls back to the default of 5
        // when it lies outside.
        WRATH_COST = common.comment("Essentia per fuel purchase of the wrath cage, 0 = free").defineInRange("wrathCost", 5, 0, 64);
        WRATH_EFF = common.comment("Spawns per fuel purchase of the wrath cage").defineInRange("wrathEff", 4, 1, 64);
        COMMON_SPEC = common.build();
    }

    private FmConfig() {
    }

    public static void register(ModContainer container) {
        // Both specs must be registered here, before any getter is read; a spec that is not
        // registered never loads its values.
        container.registerConfig(ModConfig.Type.STARTUP, STARTUP_SPEC);
        container.registerConfig(ModConfig.Type.COMMON, COMMON_SPEC);
    }

    public static boolean lustDisabled() { return LUST_DISABLED.get(); }
    public static boolean enchantmentsEnabled() { return ENCHANTMENTS.get(); }
    public static boolean greedyEnchantmentEnabled() { return GREEDY_ENCHANTMENT.get(); }
    public static boolean silverfishEmeralds() { return SILVERFISH_EMERALDS.get(); }
    public static boolean spork() { return SPORK.get(); }
    public static boolean tagResearchEnabled() { return TAG_RESEARCH.get(); }
    public static boolean wrathCage() { return WRATH_CAGE.get(); }
    public static boolean wrathCrazy() { return WRATH_CRAZY.get(); }
    public static int wrathCost() { return WRATH_COST.get(); }
    public static int wrathEff() { return WRATH_EFF.get(); }
}
