/*
 * After EnchanterCosts' static initializer finishes, replaces its ENTRIES map with the map
 * FmTinkerer.addCosts returns. @Pseudo lets the mixin load even when the target class is absent.
 * @Mutable allows the assignment to the final field.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.drabetix.forbiddenreforged.FmTinkerer;

import java.util.Map;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "dev.dalmetec.ttmodern.EnchanterCosts", remap = false)
public abstract class TinkererCostsMixin {

    @Shadow
    @Final
    @Mutable
    private static Map<String, Object> ENTRIES;

    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void addon(CallbackInfo ci) {
        // Injected at TAIL, so ENTRIES is fully built before it is passed to addCosts.
        ENTRIES = FmTinkerer.addCosts(ENTRIES);
    }
}
