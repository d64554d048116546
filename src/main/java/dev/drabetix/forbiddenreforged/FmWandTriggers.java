/*
 * Registers a wand trigger that turns a wand tap on obsidian or netherrack into a fire block on
 * the block above. The predicate passed to WandTriggers only matches the block. hellfire makes
 * every other check and returns true only when fire was placed; any false declines the tap.
 */
package dev.drabetix.forbiddenreforged;

import dev.dalmetec.tc4modern.FociContent;
import dev.drabetix.forbiddenreforged.compat.research.ResearchManager;
import dev.drabetix.forbiddenreforged.compat.wand.WandTriggers;
import dev.drabetix.forbiddenreforged.compat.wand.Wands;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

/** Hellfire from obsidian/netherrack, gated by the research. */
public final class FmWandTriggers {
	private FmWandTriggers() {
	}

	public static void register() {
		WandTriggers.register(
				state -> state.is(Blocks.OBSIDIAN) || state.is(Blocks.NETHERRACK),
				FmWandTriggers::hellfire);
	}

	/** Lights fire above obsidian/netherrack struck on its top face by a focus-less wand, for 200 fire vis. */
	private static boolean hellfire(
			Level level,
			ItemStack wand,
			Player player,
			BlockPos base,
			Direction face) {
		BlockPos above = base.above();
		AspectList cost = new AspectList().add(Aspect.FIRE, 200);
		// The vis check is the last condition, after these have all passed: server side, top face,
		// a wand with no focus, HELLFIRE research done, permission to use an item at the target,
		// and an empty block above. The 200 fire vis is taken only once the fire is placed.
		if (level.isClientSide()
				|| face != Direction.UP
				|| !Wands.isWand(wand)
				|| Wands.getFocus(wand) != null
				|| !ResearchManager.isComplete(player, "HELLFIRE")
				|| !player.mayUseItemAt(above, Direction.UP, new ItemStack(Items.FIRE_CHARGE))
				|| !level.isEmptyBlock(above)
				|| !FociContent.consumeAllVis(
						wand, player, cost, false)) {
			return false;
		}
		if (!level.setBlockAndUpdate(above, Blocks.FIRE.defaultBlockState())) {
			return false;
		}
		FociContent.consumeAllVis(wand, player, cost, true);
		// Pitch is random between 0.8 and 1.2. The null player makes the server send the sound to
		// everyone nearby, the user included.
		level.playSound(null, above, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F,
				level.getRandom().nextFloat() * 0.4F + 0.8F);
		player.swing(InteractionHand.MAIN_HAND);
		return true;
	}
}
