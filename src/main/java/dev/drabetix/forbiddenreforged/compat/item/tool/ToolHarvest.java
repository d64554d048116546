/*
 * Breaks the ring of eight blocks around a broken block, in the plane that faces the player's look
 * direction. It uses the player's own game mode, so normal break handling runs for each block. A
 * thread-local flag marks a harvest as in progress and isHarvesting exposes it. While the flag is
 * set, breakArea returns at once, so breaks triggered inside the loop never start another area.
 */
package dev.drabetix.forbiddenreforged.compat.item.tool;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class ToolHarvest {
    private static final ThreadLocal<Boolean> ACTIVE = ThreadLocal.withInitial(() -> false);

    public static boolean isHarvesting() {
        return ACTIVE.get();
    }

    public static void breakArea(ItemStack stack, ServerLevel level, ServerPlayer player, BlockPos brokenPos, Predicate<BlockState> validBlock, int damagePerBlock) {
        if (ACTIVE.get() || player.isShiftKeyDown()) return;
        ACTIVE.set(true);
        try {
            Vec3 look = player.getLookAngle();
            // A steep up or down look, with |y| over 0.6, picks the horizontal plane. Otherwise
            // the larger of |x| and |z| names the axis that the plane is perpendicular to.
            Direction.Axis axis = Math.abs(look.y) > 0.6D
                    ? Direction.Axis.Y
                    : Math.abs(look.x) > Math.abs(look.z) ? Direction.Axis.X : Direction.Axis.Z;
            for (int a = -1; a <= 1; a++) {
                for (int b = -1; b <= 1; b++) {
                    if (a == 0 && b == 0) continue;
                    BlockPos target = switch (axis) {
                        case X -> brokenPos.offset(0, a, b);
                        case Y -> brokenPos.offset(a, 0, b);
                        case Z -> brokenPos.offset(a, b, 0);
                    };
                    BlockState state = level.getBlockState(target);
                    // Skips air, unbreakable blocks with negative hardness, blocks the predicate
                    // rejects, and positions the player may not edit.
                    if (state.isAir() || state.getDestroySpeed(level, target) < 0 || !validBlock.test(state)) continue;
                    if (!level.mayInteract(player, target) || player.blockActionRestricted(level, target, player.gameMode.getGameModeForPlayer())) {
                        continue;
                    }
                    player.gameMode.destroyBlock(target);
                }
            }
        } finally {
            ACTIVE.set(false);
        }
    }
}
