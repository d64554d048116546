// Stand-in for Minecraft 1.21.1's net.minecraft.server.level.ServerPlayer (host API, not rebuilt; no connection).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameType;

/** Its game mode lives in gameMode, which also breaks blocks for it. */
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    /** Stand-in constructor: the real one also takes the server and the client information. */
    public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, BlockPos.ZERO, 0.0F, gameProfile);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public boolean setGameMode(GameType gameMode) {
        return this.gameMode.changeGameModeForPlayer(gameMode);
    }

    @Override
    public boolean isSpectator() {
        return gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
    }

    @Override
    public boolean isCreative() {
        return gameMode.getGameModeForPlayer() == GameType.CREATIVE;
    }

    @Override
    protected boolean mayBuild() {
        GameType type = gameMode.getGameModeForPlayer();
        return type != GameType.ADVENTURE && type != GameType.SPECTATOR;
    }
}
