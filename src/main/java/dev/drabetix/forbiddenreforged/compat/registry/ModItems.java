/*
 * Re-exposes two item suppliers from tc4modern content, the scribing tools and the fire focus,
 * under this code's registry package.
 */
package dev.drabetix.forbiddenreforged.compat.registry;

import net.minecraft.world.item.Item;

public final class ModItems {
    public static final java.util.function.Supplier<? extends Item> SCRIBING_TOOLS = dev.dalmetec.tc4modern.TC4Modern.SCRIBING_TOOLS;
    public static final java.util.function.Supplier<? extends Item> FOCUS_FIRE = dev.dalmetec.tc4modern.FociContent.FIRE;
}
