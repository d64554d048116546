/*
 * Checks the kill-drop handlers. With the diabolist fork in hand, a player's kill imprints the
 * victim's id into the first empty mob crystal in the inventory. With the skull axe, killing a
 * player can drop that player's named head, while other weapons drop none.
 */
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class KillDropsTest {
    @Test
    void aForkKillImprintsTheFirstEmptyCrystalOnly() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FmItems.DIABOLIST_FORK.get()));
        ItemStack first = new ItemStack(FmItems.MOB_CRYSTAL.get());
        ItemStack second = new ItemStack(FmItems.MOB_CRYSTAL.get());
        // Slots 5 and 6, so first is found before second.
        player.getInventory().setItem(5, first);
        player.getInventory().setItem(6, second);

        // recentlyHit false means the kill is not credited to the player, so nothing is imprinted.
        Game.kill(player, EntityType.ZOMBIE.create(level), false, new ArrayList<>());
        assertNull(MobCrystalItem.mob(first), "not hit by the player: no imprint");
        Game.kill(player, EntityType.ZOMBIE.create(level), true, new ArrayList<>());
        assertEquals("minecraft:zombie", MobCrystalItem.mob(first));
        // Only one crystal is filled per kill.
        assertNull(MobCrystalItem.mob(second));
        // second is now the first empty crystal, so a wither kill would fill it if bosses were
        // accepted.
        Game.kill(player, EntityType.WITHER.create(level), true, new ArrayList<>());
        assertNull(MobCrystalItem.mob(second), "bosses are never imprinted");
    }

    @Test
    void theSkullAxeTakesNamedHeadsFromPlayersAndOtherWeaponsNone() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        ServerPlayer victim = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "victim"));
        List<ItemEntity> drops = new ArrayList<>();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        // The drops list is shared across both loops, so an empty list here proves the stick
        // produced no heads in 100 kills.
        for (int kill = 0; kill < 100; kill++) {
            Game.kill(player, victim, true, drops);
        }
        assertTrue(drops.isEmpty());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FmItems.SKULL_AXE.get()));
        // A hundred kills give the axe many tries. Every drop is then checked to be a player head
        // carrying the victim's name.
        for (int kill = 0; kill < 100; kill++) {
            Game.kill(player, victim, true, drops);
        }
        assertFalse(drops.isEmpty());
        for (ItemEntity drop : drops) {
            assertSame(Items.PLAYER_HEAD, drop.getItem().getItem());
            assertEquals("victim", drop.getItem().get(DataComponents.PROFILE).gameProfile().name());
        }
    }
}
