/*
 * Registers rod and cap definitions into the tc4modern WandParts tables, and keeps its own per-rod
 * tick callbacks and texture locations. registerRod and registerCap each throw on a tag already
 * present, so each tag can be registered only once. findRod and findCap succeed only after the
 * matching registration. When given a post-player-tick event, tick walks the server-side inventory
 * and hands each wand whose rod has a callback to that callback.
 */
package dev.drabetix.forbiddenreforged.compat.wand;

import dev.drabetix.forbiddenreforged.compat.crafting.TcIngredient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import thaumcraft.api.aspects.Aspect;

public final class WandRegistry {

    public static final WandCap CAP_IRON = new WandCap("iron");
    public static final WandCap CAP_GOLD = new WandCap("gold");
    public static final WandCap CAP_THAUMIUM = new WandCap("thaumium");
    public static final WandCap CAP_VOID = new WandCap("void");

    /**
     * Rod callbacks keyed by the full rod tag, including any _staff suffix, and looked up by tick
     * with the rod tag read from the wand.
     */
    public static final Map<String, RodUpdate> UPDATES = new HashMap<>();
    /**
     * Keys carry a "rod:" or "cap:" prefix before the tag, so a rod and a cap sharing a tag do not
     * overwrite each other's texture.
     */
    public static final Map<String, ResourceLocation> TEXTURES = new HashMap<>();

    /**
     * Returns null for a tag missing from the tc4modern rod table instead of wrapping an unknown
     * rod.
     */
    public static WandRod findRod(String tag) {
        return dev.dalmetec.tc4modern.WandParts.RODDEFS.containsKey(tag) ? new WandRod(tag) : null;
    }

    public static WandCap findCap(String tag) {
        return dev.dalmetec.tc4modern.WandParts.CAPS.containsKey(tag) ? new WandCap(tag) : null;
    }

    public static void registerRod(String tag, int capacity, ResourceLocation item, int cost,
            RodUpdate update, boolean glow, boolean staff, boolean runes, ResourceLocation texture) {
        // Staff rods get a _staff suffix unless the tag already ends with it: "silverwood" with
        // staff true becomes "silverwood_staff", while "silverwood_staff" stays as it is.
        String full = tag + (staff && !tag.endsWith("_staff") ? "_staff" : "");
        // The supplier resolves the item only each time it is called, not at registration.
        var def = new dev.dalmetec.tc4modern.WandParts.Rod(full, capacity,
                () -> TcIngredient.item(item.toString()).item(), cost, null, glow);
        // putIfAbsent keeps the first definition, and the throw comes before UPDATES and TEXTURES
        // are touched, so a duplicate leaves both maps unchanged.
        if (dev.dalmetec.tc4modern.WandParts.RODDEFS.putIfAbsent(full, def) != null) {
            throw new IllegalStateException("Duplicate rod " + full);
        }
        if (update != null) {
            UPDATES.put(full, update);
        }
        // Stored under the suffixed tag, even when texture is null.
        TEXTURES.put("rod:" + full, texture);
    }

    public static void registerCap(String tag, float modifier, List<Aspect> aspects, float special,
            ResourceLocation item, int cost, Object update, ResourceLocation texture) {
        var def = new dev.dalmetec.tc4modern.WandParts.Cap(tag, modifier, aspects, special,
                () -> TcIngredient.item(item.toString()).item(), cost);
        // As with rods, a duplicate tag throws before the texture map changes; cap tags take no
        // suffix.
        if (dev.dalmetec.tc4modern.WandParts.CAPS.putIfAbsent(tag, def) != null) {
            throw new IllegalStateException("Duplicate cap " + tag);
        }
        TEXTURES.put("cap:" + tag, texture);
    }

    public static void tick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Callbacks run only on the logical server; client-side ticks return at once.
        if (player.level().isClientSide) {
            return;
        }
        // Scans every slot the inventory container reports, so wands anywhere in the inventory are
        // updated each tick, not only the held one.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (Wands.isWand(stack)) {
                // Rods registered without a callback have no entry, so the null check skips them.
                RodUpdate update = UPDATES.get(Wands.getRod(stack).tag());
                if (update != null) {
                    update.onUpdate(stack, player);
                }
            }
        }
    }
}
