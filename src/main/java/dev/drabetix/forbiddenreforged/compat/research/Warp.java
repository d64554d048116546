/*
 * Keeps shared mutable maps of warp amounts by research key and by item id, and forwards warp
 * grants to tc4modern player warp state.
 */
package dev.drabetix.forbiddenreforged.compat.research;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public final class Warp {
    public static final Map<String, Integer> RESEARCH = new HashMap<>();
    public static final Map<String, Integer> ITEMS = new HashMap<>();

    public static void registerItem(ResourceLocation item, int amount) {
        ITEMS.put(item.toString(), amount);
    }

    public static void add(Player player, int amount, WarpType type) {
        // The type is mapped by enum name, so each WarpType constant needs a Kind constant of the
        // same name, or valueOf throws.
        dev.dalmetec.tc4modern.PlayerWarp.add(player, dev.dalmetec.tc4modern.WarpState.Kind.valueOf(type.name()), amount);
    }
}
