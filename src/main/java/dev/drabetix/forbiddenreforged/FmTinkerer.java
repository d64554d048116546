/*
 * Adds this mod's enchantments to the optional tinkerer's enchanter. TinkererCostsMixin hands the
 * enchanter's cost map to addCosts once it is built, and the size mixins read totalEntries in place
 * of the enchanter's stock 40 entries. register() loads the cost table during setup when the
 * tinkerer mod is present, so the entries are counted before any enchanter menu opens.
 */
package dev.drabetix.forbiddenreforged;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.fml.ModList;

import thaumcraft.api.aspects.Aspect;

public final class FmTinkerer {
    /** The enchanter's entry count: its stock 40, plus each entry addCosts adds. */
    public static int totalEntries = 40;

    private FmTinkerer() {
    }

    public static void register() {
        if (!ModList.get().isLoaded("ttmodern")) {
            return;
        }
        try {
            Class.forName("dev.dalmetec.ttmodern.EnchanterCosts", true, FmTinkerer.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            ForbiddenMagic.LOGGER.warn("ttmodern is loaded but has no enchanter cost table", e);
        }
    }

    /** The given costs with one entry per enabled enchantment of this mod, keyed by its id. */
    public static Map<String, Object> addCosts(Map<String, Object> entries) {
        Map<String, Object> out = new LinkedHashMap<>(entries);
        if (FmEnchantments.enabled()) {
            cost(out, FmEnchantments.WRATH, Aspect.WEAPON, Aspect.FIRE);
            if (FmConfig.greedyEnchantmentEnabled()) {
                cost(out, FmEnchantments.GREEDY, Aspect.GREED, Aspect.HUNGER);
            }
            cost(out, FmEnchantments.CONSUMING, Aspect.ENTROPY, Aspect.HUNGER);
            cost(out, FmEnchantments.EDUCATIONAL, Aspect.MIND, Aspect.ORDER);
            cost(out, FmEnchantments.CORRUPTING, Aspect.TAINT, Aspect.MAGIC);
            cost(out, FmEnchantments.CLUSTER, Aspect.CRYSTAL, Aspect.ORDER);
            cost(out, FmEnchantments.IMPACT, Aspect.EARTH, Aspect.ENTROPY);
            cost(out, FmEnchantments.VOIDTOUCHED, Aspect.ELDRITCH, Aspect.VOID);
        }
        totalEntries += out.size() - entries.size();
        return out;
    }

    /** An aspect-tag to amount cost; the first aspect weighs twice the second. */
    private static void cost(Map<String, Object> out, ResourceKey<Enchantment> key, Aspect main, Aspect second) {
        out.putIfAbsent(key.location().toString(), new LinkedHashMap<>(Map.of(main.getTag(), 20, second.getTag(), 10)));
    }
}
