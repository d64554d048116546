/*
 * Tests two wand features through the event bus and item use. Right-clicking the top of obsidian
 * with a filled neutronium wand does nothing until the player has the HELLFIRE research. With the
 * research, it lights fire above the block and takes 200 fire vis, while a click on another face
 * stays uncancelled. A wand carrying the blink focus moves the player only when a block is in
 * sight and the wand holds entropy. It lands in front of the face looked at and spends 300
 * entropy.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import dev.dalmetec.tc4modern.FociContent;
import dev.dalmetec.tc4modern.ResearchProgress;
import dev.drabetix.forbiddenreforged.compat.wand.WandRegistry;
import dev.drabetix.forbiddenreforged.compat.wand.Wands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import thaumcraft.api.aspects.Aspect;

class WandTest {
    /**
     * A main-hand right-click on pos hitting the given face. The returned event shows whether a
     * handler took it.
     */
    private static PlayerInteractEvent.RightClickBlock click(ServerPlayer player, BlockPos pos, Direction face) {
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos,
                Game.hit(pos, face)));
    }

    @Test
    void hellfireLightsObsidianForFireVisOnlyWithTheResearch() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        BlockPos base = new BlockPos(0, 64, 0);
        level.setBlockAndUpdate(base, Blocks.OBSIDIAN.defaultBlockState());
        ItemStack wand = Wands.create(WandRegistry.findCap("alchemical"), WandRegistry.findRod("neutronium"), false);
        // The wand is filled first so the vis after lighting can be compared with this starting
        // value.
        Wands.fill(wand);
        int full = Wands.getVis(wand, Aspect.FIRE);
        player.setItemInHand(InteractionHand.MAIN_HAND, wand);

        // Without the research the click is not cancelled and no fire is placed.
        assertFalse(click(player, base, Direction.UP).isCanceled());
        assertTrue(level.isEmptyBlock(base.above()));

        // Writing "HELLFIRE" under the host's research key is enough for the handler to see the
        // research.
        player.getPersistentData().putString(ResearchProgress.KEY, "HELLFIRE");
        // Even with the research, a click on the north face is ignored; only the top face lights.
        assertFalse(click(player, base, Direction.NORTH).isCanceled());
        assertTrue(click(player, base, Direction.UP).isCanceled());
        assertSame(Blocks.FIRE, level.getBlockState(base.above()).getBlock());
        // Exactly 200 fire vis is taken for one lighting.
        assertEquals(full - 200, Wands.getVis(wand, Aspect.FIRE));
    }

    @Test
    void blinkFocusJumpsToTheLookedAtFaceForEntropy() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        // Yaw 0 and pitch 0 look level along +z.
        player.moveTo(0.5, 64, 0.5, 0.0F, 0.0F);
        ItemStack wand = Wands.create(WandRegistry.findCap("alchemical"), WandRegistry.findRod("neutronium"), false);
        wand.set(FociContent.FOCUS, new ItemStack(FmItems.BLINK_FOCUS.get()));
        player.setItemInHand(InteractionHand.MAIN_HAND, wand);

        wand.getItem().use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(0.5, player.getZ(), "nothing in sight: no jump");

        // The wall at y 65, z 10 is straight ahead along +z at the player's eye height.
        BlockPos wall = new BlockPos(0, 65, 10);
        level.setBlockAndUpdate(wall, Blocks.OBSIDIAN.defaultBlockState());
        wand.getItem().use(level, player, InteractionHand.MAIN_HAND);
        // The wand was never filled, so the jump is refused even though a target is in sight.
        assertEquals(0.5, player.getZ(), "no entropy in the wand: no jump");

        Wands.fill(wand);
        int entropy = Wands.getVis(wand, Aspect.ENTROPY);
        wand.getItem().use(level, player, InteractionHand.MAIN_HAND);
        // z 9.5 is the centre of the block just in front of the wall's north face, and y 65 is the
        // wall's own level.
        assertEquals(new Vec3(0.5, 65, 9.5), new Vec3(player.getX(), player.getY(), player.getZ()));
        // One jump costs 300 entropy.
        assertEquals(entropy - 300, Wands.getVis(wand, Aspect.ENTROPY));
    }
}
