/*
 * Block side of the wrath cage: it creates a WrathCageBlockEntity, hands that entity's ticking to
 * WrathCageBlockEntity.tick, and routes player clicks to it. Clicking with a crystal that carries
 * a listed mob swaps mobs between crystal and cage. Otherwise, while wrath cost is positive, the
 * diabolist fork cycles the cage's mode. On removal TcBlockEntity.beforeRemove runs before the
 * vanilla removal.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.blockentity.TcBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public final class WrathCageBlock extends Block implements EntityBlock {
    public WrathCageBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new WrathCageBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(
            Level level, BlockState state, BlockEntityType<T> type) {
        // Only the cage's own block entity type gets a ticker; any other type gets null and is not
        // ticked. The tick method itself does nothing on the client.
        return type == FmBlockEntities.WRATH_CAGE.get()
                ? (tickLevel, pos, blockState, entity) -> WrathCageBlockEntity.tick(
                        tickLevel, pos, blockState, (WrathCageBlockEntity) entity)
                : null;
    }

    @Override
    protected InteractionResult useWithoutItem(
            BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof WrathCageBlockEntity cage)) {
            return InteractionResult.PASS;
        }
        // Reads the main-hand item itself, since this path receives no stack; if attune rejects it
        // the click passes.
        if (attune(cage, player.getMainHandItem())) {
            return InteractionResult.sidedSuccess(level.isClientSide());
        }
        return InteractionResult.PASS;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack,
            BlockState state, Level level, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof WrathCageBlockEntity cage)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Attuning is tried first. The fork cycles modes only while wrath cost is positive; the
        // mode change happens on the server, while the swing plays on both sides.
        if (attune(cage, stack)) {
            return ItemInteractionResult.sidedSuccess(level.isClientSide());
        }
        if (stack.is(FmItems.DIABOLIST_FORK.get()) && FmConfig.wrathCost() > 0) {
            if (!level.isClientSide()) {
                cage.cycleMode();
            }
            player.swing(hand);
            return ItemInteractionResult.sidedSuccess(level.isClientSide());
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos,
            BlockState replacement, boolean moved) {
        // Runs before super.onRemove, because vanilla removal drops the block entity when the
        // block changes and beforeRemove still needs it.
        TcBlockEntity.beforeRemove(state, level, pos, replacement);
        super.onRemove(state, level, pos, replacement, moved);
    }

    /**
     * Swaps the mob stored on the held crystal into the cage; the crystal receives the cage's
     * previous mob.
     */
    public static boolean attune(WrathCageBlockEntity cage, ItemStack input) {
        // Only crystals naming a mob listed in FmSpawnerMobs.ids() are accepted; anything else
        // returns false and leaves cage and stack unchanged. Example: a cage holding A and a
        // crystal holding B end with the cage on B and the crystal on A.
        String mobId = MobCrystalItem.mob(input);
        if (mobId == null || !FmSpawnerMobs.ids().contains(mobId)) {
            return false;
        }
        String existing = cage.getMobId();
        cage.setMobId(mobId);
        if (existing == null) {
            // An empty cage leaves the crystal blank.
            input.remove(FmComponents.MOB_ID.get());
        } else {
            MobCrystalItem.setMob(input, existing);
        }
        return true;
    }
}
