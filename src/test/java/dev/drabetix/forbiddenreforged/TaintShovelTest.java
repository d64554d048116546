/*
 * Checks the taint shovel's right-click on a block. With no flux around, the click passes. Once
 * flux goo and gas are placed, the click removes the flux inside an 11x9x11 box centred on the
 * clicked block. Flux just outside the box and non-flux blocks are kept. After two blocks are
 * cleared, the shovel has taken 2 damage.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import dev.dalmetec.tc4modern.TC4Modern;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class TaintShovelTest {
    /**
     * Uses whatever is in the main hand and clicks the top face of pos.
     */
    private static InteractionResult useOn(ServerPlayer player, BlockPos pos) {
        ItemStack shovel = player.getItemInHand(InteractionHand.MAIN_HAND);
        return shovel.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                Game.hit(pos, Direction.UP)));
    }

    @Test
    void shovelClearsFluxAroundTheClickAndWearsForIt() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        ItemStack shovel = new ItemStack(FmItems.TAINT_SHOVEL.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, shovel);
        BlockPos center = new BlockPos(0, 64, 0);
        // With no flux anywhere, the click passes. The final damage of 2 shows this click added no
        // wear.
        assertEquals(InteractionResult.PASS, useOn(player, center));

        // The point (5, 4, -5) sits on a corner of the box: 11 wide is ±5 from the centre, and 9
        // high is ±4.
        level.setBlockAndUpdate(center.offset(5, 4, -5), TC4Modern.FLUX_GOO.get().defaultBlockState());
        level.setBlockAndUpdate(center.offset(-2, 0, 1), TC4Modern.FLUX_GAS.get().defaultBlockState());
        // x = 6 is one past the ±5 reach, so this goo must survive.
        level.setBlockAndUpdate(center.offset(6, 0, 0), TC4Modern.FLUX_GOO.get().defaultBlockState());
        // Obsidian right above the click checks that only flux blocks are removed, even next to
        // the centre.
        level.setBlockAndUpdate(center.above(), Blocks.OBSIDIAN.defaultBlockState());
        assertEquals(InteractionResult.SUCCESS, useOn(player, center));
        assertTrue(level.isEmptyBlock(center.offset(5, 4, -5)));
        assertTrue(level.isEmptyBlock(center.offset(-2, 0, 1)));
        assertFalse(level.isEmptyBlock(center.offset(6, 0, 0)), "outside the 11x9x11 box");
        assertFalse(level.isEmptyBlock(center.above()));
        // Two flux blocks were cleared and the shovel shows 2 damage.
        assertEquals(2, shovel.getDamageValue());
    }
}
