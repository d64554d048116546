/*
 * Posts incoming-damage events at a player to check held-wand and worn-collar effects. An infernal
 * rod cancels fire and wither damage but not taint damage. A tainted rod lets fire through, and a
 * taint hit adds one vis to it. A sub collar in bauble slot 0 ignores damage sourced from the
 * wearer itself, takes as owner the first other player who hits the wearer, and keeps that owner
 * against later hits.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import dev.dalmetec.tc4modern.BaublesInventory;
import dev.drabetix.forbiddenreforged.compat.damage.ModDamageTypes;
import dev.drabetix.forbiddenreforged.compat.wand.WandRegistry;
import dev.drabetix.forbiddenreforged.compat.wand.Wands;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import org.junit.jupiter.api.Test;
import thaumcraft.api.aspects.Aspect;

class ToolEventsTest {
    /**
     * Each hit is 4 damage, and the posted event is returned so a test can read its cancellation.
     */
    private static LivingIncomingDamageEvent hit(ServerPlayer player, DamageSource source) {
        return NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(player, source, 4.0F));
    }

    /**
     * Sums vis over the primal aspects, so a gain in any one of them shows.
     */
    private static int totalVis(ItemStack wand) {
        int total = 0;
        for (Aspect aspect : Aspect.getPrimalAspects()) {
            total += Wands.getVis(wand, aspect);
        }
        return total;
    }

    @Test
    void heldRodsCancelFireAndDrinkTaint() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        // Both wands share the alchemical cap, so only the rod differs between the two halves of
        // the test.
        ItemStack infernal = Wands.create(WandRegistry.findCap("alchemical"), WandRegistry.findRod("infernal"), false);
        player.setItemInHand(InteractionHand.MAIN_HAND, infernal);
        assertTrue(hit(player, level.damageSources().inFire()).isCanceled());
        assertTrue(hit(player, level.damageSources().source(DamageTypes.WITHER)).isCanceled());
        // Taint damage gets through the infernal rod, so its protection covers fire and wither
        // only.
        assertFalse(hit(player, level.damageSources().source(ModDamageTypes.TAINT)).isCanceled());

        ItemStack tainted = Wands.create(WandRegistry.findCap("alchemical"), WandRegistry.findRod("tainted"), false);
        player.setItemInHand(InteractionHand.MAIN_HAND, tainted);
        assertFalse(hit(player, level.damageSources().inFire()).isCanceled());
        // The new wand starts with no vis, so the later total of 1 comes entirely from the taint
        // hit.
        assertEquals(0, totalVis(tainted));
        hit(player, level.damageSources().source(ModDamageTypes.TAINT));
        // One taint hit of 4 damage gives 1 vis in total, whichever primal receives it.
        assertEquals(1, totalVis(tainted));
    }

    @Test
    void collarTakesTheFirstPlayerWhoHitsItsWearer() {
        ServerLevel level = Game.level();
        ServerPlayer wearer = Game.player(level);
        // Two extra players with random ids. Only the name "owner" is compared later.
        ServerPlayer owner = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "owner"));
        ServerPlayer other = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "other"));
        BaublesInventory.of(wearer).setItem(0, new ItemStack(FmItems.SUB_COLLAR.get()));
        // A source whose attacker is the wearer itself leaves the collar unclaimed.
        hit(wearer, level.damageSources().source(DamageTypes.IN_FIRE, wearer));
        assertNull(BaublesInventory.of(wearer).getItem(0).get(FmComponents.COLLAR_OWNER.get()));
        hit(wearer, level.damageSources().source(DamageTypes.IN_FIRE, owner));
        // This hit comes after an owner is set and must not replace it.
        hit(wearer, level.damageSources().source(DamageTypes.IN_FIRE, other));
        // The owner component holds the first attacker's name as a string.
        assertEquals("owner", BaublesInventory.of(wearer).getItem(0).get(FmComponents.COLLAR_OWNER.get()));
    }
}
