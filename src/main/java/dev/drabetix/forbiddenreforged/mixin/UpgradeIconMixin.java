/*
 * Runs before UpgradeType.icon and returns a texture under this mod's textures/misc/ for upgrade
 * ids 100 and 101. Every other id keeps the original icon lookup.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.dalmetec.tc4modern.FociContent;
import dev.drabetix.forbiddenreforged.BlinkFocusItem;
import dev.drabetix.forbiddenreforged.ForbiddenMagic;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Upgrade ids 100 (hellfire) and 101 (pandemonium) take their icon from this mod's
 *  textures/misc/ folder. */
@Mixin(value = FociContent.UpgradeType.class, remap = false)
public abstract class UpgradeIconMixin {

    @Shadow public abstract int id();

    @Inject(method = "icon", at = @At("HEAD"), cancellable = true)
    private void addon(CallbackInfoReturnable<ResourceLocation> cir) {
        // Leaving cir unset for other ids lets the original icon method run on.
        if (id() == BlinkFocusItem.HELLFIRE || id() == BlinkFocusItem.PANDEMONIUM)
            cir.setReturnValue(ForbiddenMagic.id("textures/misc/" +
                    (id() == BlinkFocusItem.HELLFIRE ? "hellfire" : "pandemonium") + ".png"));
    }
}
