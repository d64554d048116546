// Stand-in for Minecraft 1.21.1's net.minecraft.server.level.ServerPlayerGameMode (host API, not rebuilt).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Keeps the player's game mode and breaks blocks for it. Block drops (loot tables) are not rebuilt. */
public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() {
        return gameModeForPlayer;
    }

    public boolean changeGameModeForPlayer(GameType gameMode) {
        if (gameMode == gameModeForPlayer) {
            return false;
        }
        gameModeForPlayer = gameMode;
        return true;
    }

    /** Removes the block; outside creative the held item's mineBlock runs afterwards, as in vanilla. */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || player.blockActionRestricted(level, pos, gameModeForPlayer)) {
            return false;
        }
        if (!level.removeBlock(pos, false)) {
            return false;
        }
        if (!player.isCreative()) {
            ItemStack tool = player.getMainHandItem();
            if (!tool.isEmpty()) {
                tool.getItem().mineBlock(tool, level, state, pos, player);
            }
        }
        return true;
    }
}
