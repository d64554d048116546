/*
 * Models an edible cake whose single integer block-state property counts bites already taken.
 * Eating raises the count on the server until the twelfth bite removes the block, and random ticks
 * lower it by one. Both right-click and left-click lead to eating. The shape narrows from its left
 * edge as the count grows, and survival needs a sturdy upward face directly below.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A food block: each bite restores two hunger, twelve bites finish it, and random ticks grow
 *  back one eaten slice at a time. */
public final class ArcaneCakeBlock extends Block {

    public static final int SLICES = 12;
    /**
     * Counts bites already taken, from 0 (whole) to 11; no state holds 12, because eat removes the
     * block instead of storing it.
     */
    public static final IntegerProperty SLICE = IntegerProperty.create("slice", 0, SLICES - 1);

    public ArcaneCakeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(SLICE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SLICE);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbourState,
                                     LevelAccessor level, BlockPos pos, BlockPos neighbourPos) {
        // Losing the support below removes the cake; any other change keeps it.
        return direction == Direction.DOWN && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState()
                : super.updateShape(state, direction, neighbourState, level, pos, neighbourPos);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos,
                                  CollisionContext context) {
        int slice = state.getValue(SLICE);
        // Left edge in sixteenths: slice 0 gives 1/12*16 = 1.33 and slice 5 gives 8. Slices 10 and
        // 11 would give 14.67 and 16, so both are clamped to 14, which keeps a box from 14 to 15
        // instead of an empty or inverted one.
        double left = Math.min(14.0, (1 + slice) / (double) SLICES * 16.0);
        return box(left, 0, 1, 15, 8, 15);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        eat(level, pos, state, player);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {
        eat(level, pos, state, player);
    }

    private static void eat(Level level, BlockPos pos, BlockState state, Player player) {
        // A player for whom canEat(false) is false leaves the cake untouched; the check runs on
        // both sides, so neither side eats or changes the block.
        if (!player.canEat(false)) {
            return;
        }
        if (!level.isClientSide()) {
            player.getFoodData().eat(2, 1.0F);
            level.playSound(null, pos, SoundEvents.GENERIC_EAT,
                    SoundSource.PLAYERS, 0.5F, 0.8F);
            // bites is the count after this bite: from slice 11 it reaches 12 and the block is
            // removed, so twelve bites finish a whole cake.
            int bites = state.getValue(SLICE) + 1;
            if (bites >= SLICES) {
                level.removeBlock(pos, false);
            } else {
                level.setBlock(pos, state.setValue(SLICE, bites), Block.UPDATE_ALL);
            }
        }
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int bites = state.getValue(SLICE);
        // At 0 the cake is already whole and nothing changes; each random tick restores at most
        // one slice.
        if (bites > 0) {
            level.setBlock(pos, state.setValue(SLICE, bites - 1), Block.UPDATE_ALL);
        }
    }
}
