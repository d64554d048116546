/*
 * Runs before WandRenderer.tex and swaps in a texture from WandRegistry.TEXTURES for rod and cap
 * ids it knows. Unknown ids fall through to the renderer's own lookup.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.dalmetec.tc4modern.WandRenderer;
import dev.drabetix.forbiddenreforged.compat.wand.WandRegistry;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = WandRenderer.class, remap = false)
public abstract class WandTextureMixin {

    @Inject(method = "tex", at = @At("HEAD"), cancellable = true)
    private static void addon(String id, CallbackInfoReturnable<ResourceLocation> cir) {
        // Both prefixes are 9 characters long, so substring(9) strips them. For example,
        // "wand_rod_x" becomes the key "rod:x". Other ids map to the empty key.
        String key = id.startsWith("wand_rod_") ? "rod:" + id.substring(9)
                : id.startsWith("wand_cap_") ? "cap:" + id.substring(9) : "";
        ResourceLocation texture = WandRegistry.TEXTURES.get(key);
        if (texture != null) cir.setReturnValue(texture);
    }
}
