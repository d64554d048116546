// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.PlayerWarp (host API, not rebuilt): warp kept per kind in the player's persistent data.
package dev.dalmetec.tc4modern;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public final class PlayerWarp {
    private PlayerWarp() {
    }

    public static void add(Player player, WarpState.Kind kind, int amount) {
        CompoundTag data = player.getPersistentData();
        String key = "tc4modern.warp." + kind.name().toLowerCase(java.util.Locale.ROOT);
        data.putInt(key, Math.max(0, data.getInt(key) + amount));
    }
}
