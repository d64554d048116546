// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.player.Player (host API, not rebuilt).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Hand and armor items live in the Inventory, as in vanilla; also keeps the game profile and food data. */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final GameProfile gameProfile;
    protected FoodData foodData = new FoodData();

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
    }

    public abstract boolean isSpectator();

    public abstract boolean isCreative();

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public boolean canEat(boolean canAlwaysEat) {
        return isCreative() || canAlwaysEat || foodData.needsFood();
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        // The damage source is ignored here: creative and spectator players resist every source,
        // whereas vanilla still lets sources that bypass invulnerability, such as the void, hurt
        // them.
        return isCreative() || isSpectator();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    /** Vanilla's abilities.mayBuild: false for adventure and spectator players. */
    protected boolean mayBuild() {
        return !isSpectator();
    }

    /** The adventure-mode can_place_on check is not rebuilt: players who may not build may not use items on blocks. */
    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) {
        return mayBuild();
    }

    public boolean blockActionRestricted(Level level, BlockPos pos, GameType gameMode) {
        // Since mayBuild here is false only for spectators, the adventure branch holds only for a
        // spectator player; vanilla also lets an adventure player act when the main-hand item's
        // can_break predicate allows the block.
        return gameMode == GameType.SPECTATOR || (gameMode == GameType.ADVENTURE && !mayBuild());
    }

    /** Throws the stack from the player's eyes into the level; null for an empty stack. */
    @Nullable
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) {
            return null;
        }
        // The item gets no throw velocity and includeThrowerName is ignored; vanilla tosses it
        // along the look direction and records the player as thrower when asked.
        ItemEntity entity = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        entity.setPickUpDelay(40);
        level().addFreshEntity(entity);
        return entity;
    }

    /**
     * Walks the view ray in small steps through the level's blocks and hits the first block with a
     * shape, on the face the ray entered; a miss ends at the reach. Fluids are never hit.
     */
    public HitResult pick(double hitDistance, float partialTicks, boolean hitFluids) {
        // partialTicks and hitFluids are ignored, and the hit point is the sampled step rather
        // than the exact face crossing that vanilla's clip gives.
        Vec3 look = getLookAngle();
        double sx = getX();
        double sy = getEyeY();
        double sz = getZ();
        BlockPos previous = new BlockPos((int) Math.floor(sx), (int) Math.floor(sy), (int) Math.floor(sz));
        double step = 0.01;
        for (double d = 0.0; d <= hitDistance; d += step) {
            double px = sx + look.x * d;
            double py = sy + look.y * d;
            double pz = sz + look.z * d;
            BlockPos pos = new BlockPos((int) Math.floor(px), (int) Math.floor(py), (int) Math.floor(pz));
            if (pos.equals(previous) && d > 0.0) {
                continue;
            }
            BlockState state = level().getBlockState(pos);
            if (!state.isAir() && !state.getShape(level(), pos).isEmpty()) {
                Direction face;
                if (pos.getX() != previous.getX()) {
                    face = pos.getX() > previous.getX() ? Direction.WEST : Direction.EAST;
                } else if (pos.getY() != previous.getY()) {
                    face = pos.getY() > previous.getY() ? Direction.DOWN : Direction.UP;
                } else if (pos.getZ() != previous.getZ()) {
                    face = pos.getZ() > previous.getZ() ? Direction.NORTH : Direction.SOUTH;
                } else {
                    return new BlockHitResult(new Vec3(px, py, pz), Direction.UP, pos, true);
                }
                return new BlockHitResult(new Vec3(px, py, pz), face, pos, false);
            }
            previous = pos;
        }
        Vec3 end = new Vec3(sx + look.x * hitDistance, sy + look.y * hitDistance, sz + look.z * hitDistance);
        Direction missFace = Math.abs(look.y) > Math.max(Math.abs(look.x), Math.abs(look.z))
                ? (look.y > 0 ? Direction.DOWN : Direction.UP)
                : Math.abs(look.x) > Math.abs(look.z) ? (look.x > 0 ? Direction.WEST : Direction.EAST)
                : (look.z > 0 ? Direction.NORTH : Direction.SOUTH);
        return BlockHitResult.miss(end, missFace,
                new BlockPos((int) Math.floor(end.x), (int) Math.floor(end.y), (int) Math.floor(end.z)));
    }
}
