// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.ThaumometerItem (host API, not rebuilt). Syncing knowledge to the
// client is networking, which is not rebuilt: sync does nothing here.
package dev.dalmetec.tc4modern;

import net.minecraft.world.entity.player.Player;

public final class ThaumometerItem {
    private ThaumometerItem() {
    }

    public static void sync(Player player, String what) {
    }
}
