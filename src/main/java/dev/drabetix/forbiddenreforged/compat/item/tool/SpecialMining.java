/*
 * Decides whether a mined drop becomes a cluster item. It checks, in order, a native-cluster
 * mapping for the drop, the two cinnabar ore blocks, and then vanilla iron, gold and copper items.
 * Each check compares random.nextFloat against the chance scaled by a factor. The first success
 * returns a cluster stack, and otherwise the normal stack comes back unchanged.
 */
package dev.drabetix.forbiddenreforged.compat.item.tool;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public final class SpecialMining {
    public static ItemStack find(BlockState state, ItemStack normal, float chance, RandomSource random) {
        dev.dalmetec.tc4modern.api.TC4Addons.NativeCluster nativeCluster = dev.dalmetec.tc4modern.api.TC4Addons.nativeCluster(normal);
        // The roll passes with probability chance times factor, so chance 0.5 with factor 0.8
        // passes below 0.4. A perBlock cluster yields one item, and otherwise the drop count is
        // kept.
        if (nativeCluster != null && random.nextFloat() < chance * nativeCluster.factor()) {
            return new ItemStack(nativeCluster.output().get(), nativeCluster.perBlock() ? 1 : normal.getCount());
        }
        ResourceLocation blockId = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(state.getBlock());
        if ((blockId.toString().equals("tc4modern:cinnabar_ore") || blockId.toString().equals("tc4modern:deepslate_cinnabar_ore"))
                && random.nextFloat() < chance * 0.9f) {
            return new ItemStack(net.minecraft.core.registries.BuiltInRegistries.ITEM.get(ResourceLocation.parse("tc4modern:cinnabar_cluster")), normal.getCount());
        }
        // Drops from any namespace other than minecraft skip the metal mapping and are returned
        // unchanged.
        if (!net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(normal.getItem()).getNamespace().equals("minecraft")) return normal;

        String metal = switch (net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(normal.getItem()).getPath()) {
            case "iron_ore", "deepslate_iron_ore", "raw_iron" -> "iron";
            case "gold_ore", "deepslate_gold_ore", "nether_gold_ore", "raw_gold" -> "gold";
            case "copper_ore", "deepslate_copper_ore", "raw_copper" -> "copper";
            default -> "";
        };
        // Gold uses 0.9 of the chance. A cluster is made only if its item id is registered, and
        // copper gives a single cluster whatever the drop count.
        if (!metal.isEmpty() && random.nextFloat() < chance * (metal.equals("gold") ? 0.9f : 1.0f)) {
            ResourceLocation id = ResourceLocation.parse("tc4modern:" + metal + "_cluster");
            if (net.minecraft.core.registries.BuiltInRegistries.ITEM.containsKey(id)) {
                return new ItemStack(net.minecraft.core.registries.BuiltInRegistries.ITEM.get(id), metal.equals("copper") ? 1 : normal.getCount());
            }
        }
        return normal;
    }
}
