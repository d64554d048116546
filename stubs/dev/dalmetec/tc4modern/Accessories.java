// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.Accessories (host API, not rebuilt): the vis amulet's tick, which
// moves one vis of each aspect the amulet holds into a wand in the wearer's hands.
package dev.dalmetec.tc4modern;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import thaumcraft.api.aspects.Aspect;

public final class Accessories {
    private Accessories() {
    }

    private static void visAmuletTick(ItemStack amulet, Player player) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack wand = player.getItemInHand(hand);
            if (!WandData.isWand(wand)) {
                continue;
            }
            for (Aspect aspect : Aspect.getPrimalAspects()) {
                int stored = WandData.get(amulet, aspect);
                if (stored > 0 && WandData.add(wand, aspect, 1, true) == 0) {
                    WandData.set(amulet, aspect, stored - 1);
                }
            }
            return;
        }
    }
}
