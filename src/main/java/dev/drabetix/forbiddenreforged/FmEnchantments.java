/*
 * Builds registry keys for the mod's enchantments under the mod's namespace and reads how strongly
 * a stack carries one of them. The level lookup goes through the enchantment registry of the
 * supplied registry access, so it sees the enchantments actually loaded, and enabled hands the
 * master switch to the config.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

/** Typed keys for the mod's enchantments. */
public final class FmEnchantments {
    public static final ResourceKey<Enchantment> WRATH = key("wrath");
    public static final ResourceKey<Enchantment> GREEDY = key("greedy");
    public static final ResourceKey<Enchantment> CONSUMING = key("consuming");
    public static final ResourceKey<Enchantment> EDUCATIONAL = key("educational");
    public static final ResourceKey<Enchantment> CORRUPTING = key("corrupting");
    public static final ResourceKey<Enchantment> CLUSTER = key("cluster");
    public static final ResourceKey<Enchantment> IMPACT = key("impact");
    public static final ResourceKey<Enchantment> VOIDTOUCHED = key("voidtouched");

    private FmEnchantments() { }

    private static ResourceKey<Enchantment> key(final String id) {
        return ResourceKey.create(Registries.ENCHANTMENT, ForbiddenMagic.id(id));
    }

    /**
     * Resolves the key to a registry entry and asks the stack for its level; an empty stack or a
     * key absent from the registry yields 0, while lookupOrThrow throws only if the whole
     * enchantment registry is missing.
     */
    public static int level(final RegistryAccess access, final ItemStack stack,
            final ResourceKey<Enchantment> key) {
        if (stack.isEmpty()) {
            return 0;
        }
        return access.lookupOrThrow(Registries.ENCHANTMENT).get(key)
                .map(enchantment -> stack.getEnchantmentLevel(enchantment)).orElse(0);
    }

    /** Whether custom enchantments run at all. */
    public static boolean enabled() {
        return FmConfig.enchantmentsEnabled();
    }
}
