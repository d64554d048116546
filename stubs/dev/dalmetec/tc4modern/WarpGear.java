// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.WarpGear (host API, not rebuilt): the warp an item adds while worn or held.
package dev.dalmetec.tc4modern;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import thaumcraft.api.IWarpingGear;

public final class WarpGear {
    private WarpGear() {
    }

    public static int contribution(ItemStack stack, Player player) {
        return stack.getItem() instanceof IWarpingGear gear ? gear.getWarp(stack, player) : 0;
    }
}
