/*
 * Checks that eating a taint fruit sets sticky warp to 1 and applies hunger. It also checks that
 * the furnace fuel event gives taint coal a burn time while leaving other items alone.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;
import org.junit.jupiter.api.Test;

class TaintItemsTest {
    @Test
    void taintFruitWarpsAndStarvesAndTaintCoalBurns() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        ItemStack fruit = new ItemStack(FmItems.TAINT_FRUIT.get());
        fruit.getItem().finishUsingItem(fruit, level, player);
        // Warp is read straight from the player's persistent data under the host's key.
        assertEquals(1, player.getPersistentData().getInt("tc4modern.warp.sticky"));
        assertTrue(player.hasEffect(MobEffects.HUNGER));

        // Each event starts at -1. The coal handler must replace it with a value from 1 to 2400,
        // while a stick keeping -1 shows other items are untouched.
        int coal = NeoForge.EVENT_BUS.post(new FurnaceFuelBurnTimeEvent(new ItemStack(FmItems.TAINT_COAL.get()), -1)).getBurnTime();
        assertTrue(coal >= 1 && coal <= 2400, String.valueOf(coal));
        assertEquals(-1, NeoForge.EVENT_BUS.post(new FurnaceFuelBurnTimeEvent(new ItemStack(Items.STICK), -1)).getBurnTime());
    }
}
