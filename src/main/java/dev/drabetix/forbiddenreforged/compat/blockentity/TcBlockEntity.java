/*
 * Base of the mod's block entities. sync marks the entity changed and sends the block update to
 * clients; preRemoveSideEffects is the hook that runs while a block is really being removed, called
 * by beforeRemove from the block's onRemove while the block entity still exists.
 */
package dev.drabetix.forbiddenreforged.compat.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TcBlockEntity extends BlockEntity {
    protected TcBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void sync() {
        setChanged();
        if (level != null && !level.isClientSide()) {
            BlockState state = getBlockState();
            level.sendBlockUpdated(worldPosition, state, state, Block.UPDATE_CLIENTS);
        }
    }

    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
    }

    /** Runs the hook only when the block itself goes, not when only its state changes. */
    public static void beforeRemove(BlockState state, Level level, BlockPos pos, BlockState replacement) {
        if (level.isClientSide() || state.is(replacement.getBlock())) {
            return;
        }
        if (level.getBlockEntity(pos) instanceof TcBlockEntity blockEntity) {
            blockEntity.preRemoveSideEffects(pos, state);
        }
    }
}
