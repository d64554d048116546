/*
 * Adds two focus upgrade types by answering ids 100 and 101 at the head of
 * FociContent.upgradeType, before its own body runs. Any other id reaches that body unchanged.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.drabetix.forbiddenreforged.BlinkFocusItem;
import dev.drabetix.forbiddenreforged.FmAspects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

@Mixin(value = dev.dalmetec.tc4modern.FociContent.class, remap = false)
public abstract class FocusUpgradeMixin {

    @Inject(method = "upgradeType", at = @At("HEAD"), cancellable = true)
    private static void addon(int id, CallbackInfoReturnable<dev.dalmetec.tc4modern.FociContent.UpgradeType> cir) {
        // Id 100 yields an upgrade named hellfire carrying one NETHER aspect, and id 101 yields
        // pandemonium carrying one DARKNESS. A new UpgradeType is built on each call.
        if (id == BlinkFocusItem.HELLFIRE) {
            cir.setReturnValue(new dev.dalmetec.tc4modern.FociContent.UpgradeType(
                    id, "hellfire", new AspectList().add(FmAspects.NETHER, 1)));
        }
        if (id == BlinkFocusItem.PANDEMONIUM) {
            cir.setReturnValue(new dev.dalmetec.tc4modern.FociContent.UpgradeType(
                    id, "pandemonium", new AspectList().add(Aspect.DARKNESS, 1)));
        }
    }
}
