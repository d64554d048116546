/*
 * Writes a WandParts' cap tag, rod tag and sceptre flag into a stack's custom data under the keys
 * cap, rod and sceptre. CustomData.update edits a copy and stores it back, so other keys are kept.
 */
package dev.drabetix.forbiddenreforged.compat.wand;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public final class WandKeys {

    public static final WandKeys PARTS = new WandKeys();

    public void set(ItemStack stack, WandParts parts) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
            tag.putString("cap", parts.cap());
            tag.putString("rod", parts.rod());
            tag.putBoolean("sceptre", parts.sceptre());
        });
    }
}
