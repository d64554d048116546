// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.Entity (host API, not rebuilt).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Keeps its type, level, position, rotation, motion, fire ticks and NeoForge persistent data. No physics or ticking. */
public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    public float yRotO;
    public int tickCount;
    private Vec3 deltaMovement = new Vec3(0.0, 0.0, 0.0);
    private int remainingFireTicks;
    private boolean noGravity;
    private boolean shiftKeyDown;
    protected final RandomSource random = RandomSource.create();
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /**
     * Only yRotO is recorded here; vanilla also stores the old position and old pitch.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        this.yRotO = yRot;
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    /**
     * The box always uses the type's fixed width and height; vanilla sizes it from the entity's
     * current dimensions, which can differ for babies or for poses such as sleeping.
     */
    public AABB getBoundingBox() {
        double half = getBbWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
    }

    /**
     * Every entity's eyes sit at 0.85 of its height here, so a player's are at 1.53; vanilla gives
     * each type its own eye height, 1.62 for a standing player.
     */
    public double getEyeY() {
        return y + getBbHeight() * 0.85;
    }

    /** The unit vector the entity looks along, from its pitch and yaw as vanilla computes it. */
    public Vec3 getLookAngle() {
        float pitch = xRot * ((float) Math.PI / 180F);
        float yaw = -yRot * ((float) Math.PI / 180F);
        double cosYaw = Math.cos(yaw);
        double sinYaw = Math.sin(yaw);
        double cosPitch = Math.cos(pitch);
        double sinPitch = Math.sin(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public RandomSource getRandom() {
        return random;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean fireImmune() {
        return type.fireImmune();
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public boolean isOnFire() {
        return !fireImmune() && remainingFireTicks > 0;
    }

    public void clearFire() {
        setRemainingFireTicks(0);
    }

    /** Plain entities take no damage; LivingEntity keeps health. */
    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    /** NeoForge's IEntityExtension.getPersistentData: a tag kept with the entity. */
    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** Chat is networking and is not rebuilt: the message goes nowhere. */
    public void sendSystemMessage(Component component) {
    }
}
