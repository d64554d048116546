/*
 * Applies the same 40, 41 and 47 rewrites to EnchanterMenu itself, plus 120, which scales to three
 * times totalEntries. Each rewrite must find at least one match.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.drabetix.forbiddenreforged.FmTinkerer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Pseudo
@Mixin(targets = "dev.dalmetec.ttmodern.EnchanterMenu", remap = false)
public abstract class TinkererMenuSizeMixin {

    @ModifyConstant(method = "*", constant = @Constant(intValue = 40), require = 1)
    private int size40(int original) {
        return FmTinkerer.totalEntries;
    }

    @ModifyConstant(method = "*", constant = @Constant(intValue = 41), require = 1)
    private int size41(int original) {
        return FmTinkerer.totalEntries + 1;
    }

    @ModifyConstant(method = "*", constant = @Constant(intValue = 47), require = 1)
    private int size47(int original) {
        return FmTinkerer.totalEntries + 7;
    }

    /**
     * 120 is three times 40, so it becomes totalEntries * 3; with 50 entries the four constants
     * become 50, 51, 57 and 150.
     */
    @ModifyConstant(method = "*", constant = @Constant(intValue = 120), require = 1)
    private int size120(int original) {
        return FmTinkerer.totalEntries * 3;
    }
}
