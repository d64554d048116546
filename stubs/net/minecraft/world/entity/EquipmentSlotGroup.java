// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.EquipmentSlotGroup (host API, not rebuilt).
package net.minecraft.world.entity;

import java.util.function.Predicate;

public enum EquipmentSlotGroup implements Predicate<EquipmentSlot> {
    ANY(slot -> true),
    MAINHAND(slot -> slot == EquipmentSlot.MAINHAND),
    OFFHAND(slot -> slot == EquipmentSlot.OFFHAND),
    HAND(slot -> slot.getType() == EquipmentSlot.Type.HAND),
    FEET(slot -> slot == EquipmentSlot.FEET),
    LEGS(slot -> slot == EquipmentSlot.LEGS),
    CHEST(slot -> slot == EquipmentSlot.CHEST),
    HEAD(slot -> slot == EquipmentSlot.HEAD),
    /**
     * Vanilla also has a BODY group, which this stub lacks.
     */
    ARMOR(slot -> slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR);

    private final Predicate<EquipmentSlot> predicate;

    EquipmentSlotGroup(Predicate<EquipmentSlot> predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean test(EquipmentSlot slot) {
        return predicate.test(slot);
    }
}
