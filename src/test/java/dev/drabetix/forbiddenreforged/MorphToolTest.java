/*
 * Checks sneak-use on the morph pickaxe. A tool without a custom name does not morph. One use
 * moves it to phase 1 and hides the name, and three uses bring it back to phase 0 with the name
 * restored and 15 damage taken. A tool with only 5 durability left does not change form.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class MorphToolTest {
    @Test
    void sneakUseCyclesFormsKeepingEachNameAndSparesALowTool() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        ItemStack pick = new ItemStack(FmItems.MORPH_PICKAXE.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, pick);
        // The form changes only on a sneaking use.
        player.setShiftKeyDown(true);
        pick.getItem().use(level, player, InteractionHand.MAIN_HAND);
        // Without a custom name the stack gets no MORPH_STATE at all.
        assertFalse(pick.has(FmComponents.MORPH_STATE.get()), "a plain tool has nothing to morph");

        pick.set(DataComponents.CUSTOM_NAME, Component.literal("Digger"));
        pick.getItem().use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, pick.get(FmComponents.MORPH_STATE.get()).phase());
        // The custom name is taken off while in another form and comes back at phase 0.
        assertFalse(pick.has(DataComponents.CUSTOM_NAME));
        pick.getItem().use(level, player, InteractionHand.MAIN_HAND);
        pick.getItem().use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(0, pick.get(FmComponents.MORPH_STATE.get()).phase());
        assertEquals("Digger", pick.getHoverName().getString());
        assertEquals(15, pick.getDamageValue());

        // With 5 durability left, the use leaves the phase at 0.
        pick.setDamageValue(pick.getMaxDamage() - 5);
        pick.getItem().use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(0, pick.get(FmComponents.MORPH_STATE.get()).phase());
    }
}
