/*
 * Per-rod callback that WandRegistry.tick runs on the server for each wand in a player's
 * inventory.
 */
package dev.drabetix.forbiddenreforged.compat.wand;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface RodUpdate {

    void onUpdate(ItemStack stack, Player player);
}
