package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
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

class DiabolistForkTest {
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
}
