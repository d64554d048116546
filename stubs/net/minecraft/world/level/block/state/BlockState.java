// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.state.BlockState (host API, not rebuilt).
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.properties.Property;

/** One block with one set of property values; the real class sits on BlockBehaviour.BlockStateBase and StateHolder. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block getBlock() {
        return owner;
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.wrapAsHolder(owner).is(tag);
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        @SuppressWarnings("unchecked")
        T cast = (T) value;
        return cast;
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        }
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return owner.getStateDefinition().getState(Map.copyOf(changed));
    }

    /** The next possible value of the property, wrapping back to the first after the last. */
    public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
        T current = getValue(property);
        List<T> possible = List.copyOf(property.getPossibleValues());
        return setValue(property, possible.get((possible.indexOf(current) + 1) % possible.size()));
    }

    public boolean isAir() {
        return owner.properties.isAir;
    }

    public boolean canBeReplaced() {
        return owner.properties.replaceable;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return owner.properties.destroyTime;
    }

    public boolean requiresCorrectToolForDrops() {
        return owner.properties.requiresCorrectToolForDrops;
    }

    public boolean isRandomlyTicking() {
        return owner.properties.isRandomlyTicking;
    }

    /** Stand-in: any solid, colliding, occluding block gives a sturdy face. */
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
        // The direction, level and pos are ignored, so a block whose getShape is a partial box
        // still counts as sturdy on every side; the real check tests the block's shape on the
        // given face.
        return !isAir() && owner.properties.hasCollision && owner.properties.canOcclude;
    }

    public boolean hasBlockEntity() {
        return owner instanceof EntityBlock;
    }

    public VoxelShape getShape(BlockGetter level, BlockPos pos) {
        return owner.getShape(this, level, pos, CollisionContext.empty());
    }

    public BlockState updateShape(Direction direction, BlockState neighbourState, LevelAccessor level, BlockPos pos,
            BlockPos neighbourPos) {
        return owner.updateShape(this, direction, neighbourState, level, pos, neighbourPos);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return owner.canSurvive(this, level, pos);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public void attack(Level level, BlockPos pos, Player player) {
        owner.attack(this, level, pos, player);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        owner.randomTick(this, level, pos, random);
    }

    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        owner.onRemove(this, level, pos, newState, movedByPiston);
    }

    @Override
    public String toString() {
        // Prints the map through Map.toString, so each key shows as this stub's Property.toString
        // and entries come in map order, unlike the real bracketed name=value list.
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}
