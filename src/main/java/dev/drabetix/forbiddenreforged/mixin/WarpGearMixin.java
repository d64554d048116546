/*
 * Raises the result of WarpGear.contribution by a per-item bonus from Warp.ITEMS, looked up by the
 * stack's registry id. Items missing from that map keep the original value.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.dalmetec.tc4modern.WarpGear;
import dev.drabetix.forbiddenreforged.compat.research.Warp;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Adds this mod's per-item warp to the gear's warp contribution. */
@Mixin(value = WarpGear.class, remap = false)
public abstract class WarpGearMixin {

    /**
     * Injecting at RETURN lets the original contribution be computed first, so the bonus is added
     * to it rather than replacing it.
     */
    @Inject(method = "contribution", at = @At("RETURN"), cancellable = true)
    private static void addon(ItemStack stack, Player player, CallbackInfoReturnable<Integer> cir) {
        // The key's string form is "namespace:path", and this must match the keys used in
        // Warp.ITEMS.
        String id = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        Integer bonus = Warp.ITEMS.get(id);
        // For example, an original contribution of 2 with a bonus of 3 returns 5.
        if (bonus != null) cir.setReturnValue(cir.getReturnValue() + bonus);
    }
}
