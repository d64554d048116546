// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.item.ItemEntity (host API, not rebuilt; no pickup or merging).
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Keeps the dropped stack and its pickup delay. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    /** As in vanilla, the drop gets a small random sideways push and 0.2 upward. */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setItem(stack);
        setYRot(getRandom().nextFloat() * 360.0F);
        setDeltaMovement(getRandom().nextDouble() * 0.2 - 0.1, 0.2, getRandom().nextDouble() * 0.2 - 0.1);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public boolean hasPickUpDelay() {
        return pickupDelay > 0;
    }
}
