package dev.drabetix.forbiddenreforged;

import com.mojang.authlib.GameProfile;
import example.Host;
import java.util.UUID;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/** Starts the mod once through the example's host, and makes a fresh level and player for a test. */
final class Game {
    private Game() {
    }

    static Host start() {
        try {
            return Host.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static ServerLevel level() {
        start();
        return new ServerLevel(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY), Level.OVERWORLD);
    }

    static ServerPlayer player(ServerLevel level) {
        return new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "tester"));
    }
}
