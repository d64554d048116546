/*
 * Intercepts AlchemyContent.id at its start and redirects the fm_blink texture path to this mod's
 * blink focus texture. Every other path runs through the target method unchanged.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.drabetix.forbiddenreforged.ForbiddenMagic;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = dev.dalmetec.tc4modern.AlchemyContent.class, remap = false)
public abstract class DepthTextureMixin {

    @Inject(method = "id", at = @At("HEAD"), cancellable = true)
    private static void addon(String path, CallbackInfoReturnable<ResourceLocation> cir) {
        // Only an exact string match is redirected; any other spelling of the path is left alone.
        if (path.equals("textures/items/fm_blink.png")) {
            cir.setReturnValue(ForbiddenMagic.id("textures/item/blink_focus.png"));
        }
    }
}
