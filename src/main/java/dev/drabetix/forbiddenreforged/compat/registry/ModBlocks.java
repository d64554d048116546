/*
 * Re-exposes two flux block suppliers from tc4modern so this code can reach them through its own
 * registry class.
 */
package dev.drabetix.forbiddenreforged.compat.registry;

public final class ModBlocks {
    public static final java.util.function.Supplier<? extends net.minecraft.world.level.block.Block> FLUX_GOO = dev.dalmetec.tc4modern.TC4Modern.FLUX_GOO;
    public static final java.util.function.Supplier<? extends net.minecraft.world.level.block.Block> FLUX_GAS = dev.dalmetec.tc4modern.TC4Modern.FLUX_GAS;
}
