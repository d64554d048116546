package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Items;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import org.junit.jupiter.api.Test;

class KillDropsTest {
    private static void kill(ServerLevel level, ServerPlayer player, LivingEntity victim, boolean recentlyHit) {
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(victim, level.damageSources().source(DamageTypes.IN_FIRE, player),
                new ArrayList<>(), recentlyHit));
    }

    @Test
    void aForkKillImprintsTheFirstEmptyCrystalOnly() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FmItems.DIABOLIST_FORK.get()));
        ItemStack first = new ItemStack(FmItems.MOB_CRYSTAL.get());
        ItemStack second = new ItemStack(FmItems.MOB_CRYSTAL.get());
        player.getInventory().setItem(5, first);
        player.getInventory().setItem(6, second);

        kill(level, player, EntityType.ZOMBIE.create(level), false);
        assertNull(MobCrystalItem.mob(first), "not hit by the player: no imprint");
        kill(level, player, EntityType.ZOMBIE.create(level), true);
        assertEquals("minecraft:zombie", MobCrystalItem.mob(first));
        assertNull(MobCrystalItem.mob(second));
        kill(level, player, EntityType.WITHER.create(level), true);
        assertNull(MobCrystalItem.mob(second), "bosses are never imprinted");
    }

    @Test
    void theSkullAxeTakesNamedHeadsFromPlayersAndOtherWeaponsNone() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        ServerPlayer victim = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "victim"));
        List<ItemEntity> drops = new ArrayList<>();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        for (int kill = 0; kill < 100; kill++) {
            NeoForge.EVENT_BUS.post(new LivingDropsEvent(victim, level.damageSources().source(DamageTypes.IN_FIRE, player), drops, true));
        }
        assertTrue(drops.isEmpty());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FmItems.SKULL_AXE.get()));
        for (int kill = 0; kill < 100; kill++) {
            NeoForge.EVENT_BUS.post(new LivingDropsEvent(victim, level.damageSources().source(DamageTypes.IN_FIRE, player), drops, true));
        }
        assertFalse(drops.isEmpty());
        for (ItemEntity drop : drops) {
            assertSame(Items.PLAYER_HEAD, drop.getItem().getItem());
            assertEquals("victim", drop.getItem().get(DataComponents.PROFILE).gameProfile().name());
        }
    }
}
