/*
 * Has a player kill a wither in a chosen dimension and checks the drops. A kill in the Nether
 * yields a pride shard, and a kill in the Overworld yields nothing.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class DropsTest {
    /**
     * Each call builds a fresh level and player. recentlyHit is true, so the death counts as a
     * player's kill. The drops list starts empty, so anything in it was added by handlers.
     */
    private static List<ItemEntity> bossKilledIn(ResourceKey<Level> where) {
        ServerLevel level = Game.level(where);
        ServerPlayer player = Game.player(level);
        WitherBoss wither = EntityType.WITHER.create(level);
        return Game.kill(player, wither, true, new ArrayList<>());
    }

    @Test
    void aNetherBossKilledByAPlayerDropsPrideAndElsewhereNothing() {
        List<ItemEntity> nether = bossKilledIn(Level.NETHER);
        assertTrue(nether.stream().anyMatch(drop -> drop.getItem().is(FmItems.DEADLY_SHARDS.get("pride").get())));
        assertTrue(bossKilledIn(Level.OVERWORLD).isEmpty());
    }
}
