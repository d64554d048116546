/*
 * Extends the list InfusionEnchantments.all returns with this mod's enchantment recipes from
 * TcRecipes.ENCHANTMENTS, after the existing ones.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.drabetix.forbiddenreforged.compat.crafting.TcRecipes;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import thaumcraft.common.tiles.infusion.InfusionEnchantments;

@Mixin(value = InfusionEnchantments.class, remap = false)
public abstract class InfusionEnchantmentsMixin {

    @Inject(method = "all", at = @At("RETURN"), cancellable = true)
    private static void addon(CallbackInfoReturnable<List<InfusionEnchantments.Recipe>> cir) {
        // The returned list is copied into an ArrayList so it can be extended without changing the
        // list the target method produced.
        List<InfusionEnchantments.Recipe> out = new ArrayList<>(cir.getReturnValue());
        out.addAll(TcRecipes.ENCHANTMENTS);
        // List.copyOf hands back an unmodifiable list and throws if any entry is null.
        cir.setReturnValue(List.copyOf(out));
    }
}
