// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.Level (host API, not rebuilt).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Keeps block states and block entities by position, biomes set per position, and the entities
 * added to it. There are no chunks, lighting, fluids, redstone or ticking; sounds are not played.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = dimensionKey("overworld");
    public static final ResourceKey<Level> NETHER = dimensionKey("the_nether");

    public final boolean isClientSide;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
    private final Holder<Biome> defaultBiome = Holder.direct(new Biome());
    private final List<Entity> entities = new ArrayList<>();
    @Nullable
    private DamageSources damageSources;

    /** Stand-in constructor: the real one also takes level data, dimension type, profiler and seed. */
    protected Level(RegistryAccess registryAccess, ResourceKey<Level> dimension, boolean isClientSide) {
        this.registryAccess = registryAccess;
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    private static ResourceKey<Level> dimensionKey(String name) {
        return ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")),
                ResourceLocation.withDefaultNamespace(name));
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public RandomSource getRandom() {
        return random;
    }

    public DamageSources damageSources() {
        if (damageSources == null) {
            damageSources = new DamageSources(registryAccess);
        }
        return damageSources;
    }

    public int getMaxBuildHeight() {
        return 320;
    }

    // -- Blocks --

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blockStates.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    /**
     * Replaces the state at pos. As in vanilla, the old block's onRemove runs on the server (on the
     * client a changed block only loses its block entity), a block that is an EntityBlock gets
     * its block entity created when it has none, and unless flag 16 is set each neighbour's
     * updateShape runs and its answer replaces it.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blockStates.remove(pos);
        } else {
            blockStates.put(pos, state);
        }
        if (!isClientSide) {
            old.onRemove(this, pos, state, false);
        } else if (old.hasBlockEntity() && !old.is(state.getBlock())) {
            removeBlockEntity(pos);
        }
        if (state.hasBlockEntity()) {
            BlockEntity existing = blockEntities.get(pos);
            if (existing == null) {
                BlockEntity created = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (created != null) {
                    setBlockEntity(created);
                }
            } else {
                existing.setBlockState(state);
            }
        }
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighbourPos = pos.relative(direction);
                BlockState neighbour = getBlockState(neighbourPos);
                setBlock(neighbourPos, neighbour.updateShape(direction.getOpposite(), state, this, neighbourPos, pos),
                        flags & ~33);
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3 | (isMoving ? 64 : 0));
    }

    @Nullable
    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Stored only when the block at its position has a block entity, as in vanilla. */
    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        if (!getBlockState(pos).hasBlockEntity()) {
            return;
        }
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        BlockEntity old = blockEntities.put(pos, blockEntity);
        if (old != null && old != blockEntity) {
            old.setRemoved();
        }
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.setRemoved();
        }
    }

    /** Sends the changed block to clients in the real game; nothing to send in the stand-in. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** No redstone in the stand-in level: nothing is ever powered. */
    public boolean hasNeighborSignal(BlockPos pos) {
        return false;
    }

    public boolean mayInteract(Player player, BlockPos pos) {
        return true;
    }

    // -- Biomes --

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        Holder<Biome> biome = biomes.get(pos);
        return biome != null ? biome : defaultBiome;
    }

    /** Stand-in setter: the real biomes come from chunk generation. */
    public void setBiome(BlockPos pos, Holder<Biome> biome) {
        biomes.put(pos, biome);
    }

    // -- Entities --

    public boolean addFreshEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return getEntitiesOfClass(type, area, entity -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : List.copyOf(entities)) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(area)) {
                T cast = type.cast(entity);
                if (filter.test(cast)) {
                    found.add(cast);
                }
            }
        }
        return found;
    }

    /** A negative distance means no limit; creativePlayers true leaves creative players out. */
    @Nullable
    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        Player nearest = null;
        double best = -1.0;
        for (Entity entity : entities) {
            if (!(entity instanceof Player player) || (creativePlayers && player.isCreative())) {
                continue;
            }
            double dx = player.getX() - x;
            double dy = player.getY() - y;
            double dz = player.getZ() - z;
            double d = dx * dx + dy * dy + dz * dz;
            if ((distance < 0.0 || d < distance * distance) && (best == -1.0 || d < best)) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    /** Blocks only: true when no colliding block's cell overlaps the entity's bounding box. */
    public boolean noCollision(Entity entity) {
        AABB box = entity.getBoundingBox();
        for (Map.Entry<BlockPos, BlockState> entry : blockStates.entrySet()) {
            BlockPos pos = entry.getKey();
            AABB cell = new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
            if (!entry.getValue().getShape(this, pos).isEmpty() && !entry.getValue().canBeReplaced() && cell.intersects(box)) {
                return false;
            }
        }
        return true;
    }

    /** No fluids in the stand-in level. */
    public boolean containsAnyLiquid(AABB area) {
        return false;
    }

    // -- Sounds (not played) --

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
    }
}
