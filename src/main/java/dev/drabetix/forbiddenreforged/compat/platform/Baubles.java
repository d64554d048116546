/*
 * Reads and writes a player's bauble slots by index through the tc4modern bauble inventory, so
 * callers need not reach that inventory themselves.
 */
package dev.drabetix.forbiddenreforged.compat.platform;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class Baubles {
    public static ItemStack get(Player player, int slot) {
        return dev.dalmetec.tc4modern.BaublesInventory.of(player).getItem(slot);
    }

    public static void set(Player player, int slot, ItemStack stack) {
        dev.dalmetec.tc4modern.BaublesInventory.of(player).setItem(slot, stack);
    }
}
