// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.api.IWarpingGear (host API, not rebuilt).
package thaumcraft.api;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface IWarpingGear {
    int getWarp(ItemStack stack, Player player);
}
