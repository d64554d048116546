// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.BaublesInventory (host API, not rebuilt): four bauble slots per player
// (amulet, two rings, belt).
package dev.dalmetec.tc4modern;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class BaublesInventory {
    private static final Map<Player, BaublesInventory> INVENTORIES = new WeakHashMap<>();
    private final ItemStack[] slots = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};

    public static synchronized BaublesInventory of(Player player) {
        return INVENTORIES.computeIfAbsent(player, p -> new BaublesInventory());
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        slots[slot] = stack;
    }
}
