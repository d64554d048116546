/*
 * Lets callers attach block-specific wand actions. Each register call adds its own
 * right-click-block listener to the NeoForge event bus. That listener runs the trigger only when
 * the clicked block state matches the predicate.
 */
package dev.drabetix.forbiddenreforged.compat.wand;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class WandTriggers {

    public static void register(Predicate<BlockState> blocks, Trigger trigger) {
        NeoForge.EVENT_BUS.addListener((PlayerInteractEvent.RightClickBlock event) -> {
            if (!blocks.test(event.getLevel().getBlockState(event.getPos()))) {
                return;
            }
            // The trigger gets whatever item is held, wand or not. A true result sets SUCCESS and
            // cancels the event, which stops the normal block and item handling. A false result
            // leaves the event untouched.
            if (trigger.apply(event.getLevel(), event.getItemStack(), event.getEntity(), event.getPos(), event.getFace())) {
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        });
    }

    public interface Trigger {
        boolean apply(Level level, ItemStack stack, Player player, BlockPos pos, Direction face);
    }
}
