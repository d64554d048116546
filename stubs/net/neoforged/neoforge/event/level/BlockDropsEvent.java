// Stand-in for NeoForge 21.1's net.neoforged.neoforge.event.level.BlockDropsEvent (host API, not rebuilt).
package net.neoforged.neoforge.event.level;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.ICancellableEvent;

public class BlockDropsEvent extends BlockEvent implements ICancellableEvent {
    private final ServerLevel serverLevel;
    private final List<ItemEntity> drops;
    @Nullable
    private final Entity breaker;
    private final ItemStack tool;

    /**
     * The block entity argument is dropped, so unlike NeoForge there is no getBlockEntity, and no
     * experience amount is kept.
     */
    public BlockDropsEvent(ServerLevel level, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity,
            List<ItemEntity> drops, @Nullable Entity breaker, ItemStack tool) {
        super(level, pos, state);
        this.serverLevel = level;
        this.drops = drops;
        this.breaker = breaker;
        this.tool = tool;
    }

    @Override
    public ServerLevel getLevel() { return serverLevel; }

    public List<ItemEntity> getDrops() { return drops; }

    @Nullable
    public Entity getBreaker() { return breaker; }

    public ItemStack getTool() { return tool; }
}
