// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.LivingEntity (host API, not rebuilt).
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Keeps health, the item in each equipment slot and active effects. hurt() takes health and kills at 0. */
public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private float health;
    public boolean swinging;
    public InteractionHand swingingArm;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    public float getMaxHealth() {
        return 20.0F;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    /** Server side only, as in vanilla; fire damage is ignored by fire-immune entities. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying() || isInvulnerableTo(source)) {
            return false;
        }
        if (source.is(DamageTypeTags.IS_FIRE) && fireImmune()) {
            return false;
        }
        setHealth(health - amount);
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    public boolean isInvulnerableTo(DamageSource source) {
        return false;
    }

    /** Death drops and events are not rebuilt. */
    public void die(DamageSource source) {
    }

    // -- Equipment --

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        ItemStack stack = equipment.get(slot);
        return stack != null ? stack : ItemStack.EMPTY;
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** Starts the arm swing animation; only the swinging state is kept. */
    public void swing(InteractionHand hand) {
        this.swinging = true;
        this.swingingArm = hand;
    }

    // -- Effects --

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    /** A weaker or shorter instance does not replace a stronger one, as in vanilla's update. */
    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance current = activeEffects.get(instance.getEffect());
        if (current != null && (current.getAmplifier() > instance.getAmplifier()
                || (current.getAmplifier() == instance.getAmplifier() && current.getDuration() >= instance.getDuration()))) {
            return false;
        }
        activeEffects.put(instance.getEffect(), instance);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(effect) != null;
    }
}
