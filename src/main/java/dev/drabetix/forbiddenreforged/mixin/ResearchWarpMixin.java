/*
 * Overrides the value ResearchWarp.amount returns for any research key listed in Warp.RESEARCH.
 * Unlisted keys keep the computed result.
 */
package dev.drabetix.forbiddenreforged.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = dev.dalmetec.tc4modern.ResearchWarp.class, remap = false)
public abstract class ResearchWarpMixin {

    @Inject(method = "amount", at = @At("RETURN"), cancellable = true)
    private static void addon(String key, CallbackInfoReturnable<Integer> cir) {
        Integer warp = dev.drabetix.forbiddenreforged.compat.research.Warp.RESEARCH.get(key);
        // Only a missing key falls through; an entry of 0 still replaces the computed value.
        if (warp != null) {
            cir.setReturnValue(warp);
        }
    }
}
