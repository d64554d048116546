/*
 * Covers two crystalwell behaviours. A well with ink left is used and stays in hand as the very
 * same stack. Once its damage reaches the maximum, using it adds four to seven points of each
 * primal aspect to the player's current research pool and leaves a fully spent scribing tool in
 * hand. The second test posts primewell crafting events against a hand-built 3x3 grid to see the
 * primordial pearl come back: into the grid when the centre slot still holds a pearl, otherwise
 * into the inventory. Crafting a crystalwell puts nothing back.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import dev.dalmetec.tc4modern.ResearchKnowledge;
import dev.dalmetec.tc4modern.TC4Modern;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

class ScribeWellTest {
    @Test
    void aDrainedCrystalwellTurnsIntoPrimalPointsAndSpentTools() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        ItemStack well = new ItemStack(FmItems.CRYSTALWELL.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, well);
        well.getItem().use(level, player, InteractionHand.MAIN_HAND);
        // assertSame checks identity, so a replacement stack in hand would fail even if it looked
        // equal.
        assertSame(well, player.getItemInHand(InteractionHand.MAIN_HAND), "ink left: nothing happens");

        // Damage equal to max damage marks the well as drained, so the next use converts it.
        well.setDamageValue(well.getMaxDamage());
        well.getItem().use(level, player, InteractionHand.MAIN_HAND);
        // The research store is rebuilt from the player's persistent data, and the pool read is
        // the one kept under "current".
        AspectList pool = ResearchKnowledge.load(player.getPersistentData()).getAspectsDiscovered("current");
        for (Aspect primal : Aspect.getPrimalAspects()) {
            // A range is asserted because the amount per primal is not fixed. The tag names the
            // aspect that failed.
            assertTrue(pool.getAmount(primal) >= 4 && pool.getAmount(primal) <= 7, primal.getTag());
        }
        ItemStack spent = player.getItemInHand(InteractionHand.MAIN_HAND);
        assertSame(TC4Modern.SCRIBING_TOOLS.get(), spent.getItem());
        // Damage equal to max damage means the scribing tool comes out with nothing left to use.
        assertEquals(spent.getMaxDamage(), spent.getDamageValue());
    }

    @Test
    void craftingAPrimewellGivesThePearlBack() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        ItemStack[] grid = new ItemStack[9];
        java.util.Arrays.fill(grid, ItemStack.EMPTY);
        // A minimal container over the grid array, so the test can read back what the crafting
        // handler writes into the slots.
        Container matrix = new Container() {
            public int getContainerSize() { return grid.length; }
            public ItemStack getItem(int slot) { return grid[slot]; }
            public void setItem(int slot, ItemStack stack) { grid[slot] = stack; }
        };
        // Index 4 is the centre of the 3x3 grid.
        grid[4] = new ItemStack(TC4Modern.PRIMORDIAL_PEARL.get());
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(FmItems.PRIMEWELL.get()), matrix));
        // The single pearl left in the centre grows from 1 to 2, so the refund goes back into the
        // slot that held it.
        assertEquals(2, grid[4].getCount());

        // With the centre emptied there is no stack to grow, so the refund has to go to the
        // player's inventory.
        grid[4] = ItemStack.EMPTY;
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(FmItems.PRIMEWELL.get()), matrix));
        boolean refunded = false;
        // Every inventory slot is scanned because the slot the pearl lands in is not fixed.
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            refunded |= player.getInventory().getItem(slot).is(TC4Modern.PRIMORDIAL_PEARL.get());
        }
        assertTrue(refunded);
        // The grid centre is still empty from above. Crafting a crystalwell must not put a pearl
        // there.
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(FmItems.CRYSTALWELL.get()), matrix));
        assertTrue(grid[4].isEmpty());
    }
}
