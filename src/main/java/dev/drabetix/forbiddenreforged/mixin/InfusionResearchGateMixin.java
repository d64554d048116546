/*
 * Gates this mod's infusion enchantment recipes on research. Inside MatrixEntity.findRecipe, each
 * acceptsCentral call is wrapped, so a recipe mapped to a research key matches only once the
 * player has completed that research. The player comes from findRecipe's own arguments through
 * @Local.
 */
package dev.drabetix.forbiddenreforged.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import dev.dalmetec.tc4modern.ResearchProgress;
import dev.drabetix.forbiddenreforged.compat.crafting.TcRecipes;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import thaumcraft.common.tiles.infusion.InfusionEnchantments;

@Mixin(value = dev.dalmetec.tc4modern.InfusionContent.MatrixEntity.class, remap = false)
public abstract class InfusionResearchGateMixin {

    @WrapOperation(method = "findRecipe",
            at = @At(value = "INVOKE",
                    target = "Lthaumcraft/common/tiles/infusion/InfusionEnchantments$Recipe;acceptsCentral("
                            + "Lnet/minecraft/world/item/ItemStack;"
                            + "Lnet/minecraft/core/Holder;)Z"))
    private boolean gate(InfusionEnchantments.Recipe recipe, ItemStack stack,
            Holder<Enchantment> enchantment, Operation<Boolean> original, @Local(argsOnly = true) Player player) {
        // A recipe with no research key passes the gate and goes straight to the wrapped
        // acceptsCentral check.
        String key = TcRecipes.ENCHANTMENT_RESEARCH.get(recipe.key());
        // The research test comes first, so && skips the acceptsCentral call entirely when the
        // research is missing.
        return (key == null || ResearchProgress.completed(player.getPersistentData()).contains(key))
                && original.call(recipe, stack, enchantment);
    }
}
