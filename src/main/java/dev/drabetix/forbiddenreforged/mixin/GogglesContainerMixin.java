/*
 * Answers GogglesAspectTags.aspects for a WrathCageBlockEntity with the cage's own aspect list and
 * skips the normal lookup. Other block entities take the usual path.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.drabetix.forbiddenreforged.WrathCageBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import thaumcraft.api.aspects.AspectList;

@Mixin(value = dev.dalmetec.tc4modern.GogglesAspectTags.class, remap = false)
public abstract class GogglesContainerMixin {

    @Inject(method = "aspects", at = @At("HEAD"), cancellable = true)
    private static void cage(BlockEntity tile, CallbackInfoReturnable<AspectList> cir) {
        // instanceof is false for null, so a null tile also falls through to the target method.
        if (tile instanceof WrathCageBlockEntity cage) {
            cir.setReturnValue(cage.getAspects());
        }
    }
}
