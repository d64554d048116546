/*
 * Rewrites the integer constants 40, 41 and 47 in every method of EnchanterMenu$1 to sizes based
 * on FmTinkerer.totalEntries, keeping the offsets +1 and +7. With require = 1, each rewrite fails
 * if no matching constant is found.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.drabetix.forbiddenreforged.FmTinkerer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Pseudo
@Mixin(targets = "dev.dalmetec.ttmodern.EnchanterMenu$1", remap = false)
public abstract class TinkererDataSizeMixin {

    @ModifyConstant(method = "*", constant = @Constant(intValue = 40), require = 1)
    private int size40(int original) {
        return FmTinkerer.totalEntries;
    }

    @ModifyConstant(method = "*", constant = @Constant(intValue = 41), require = 1)
    private int size41(int original) {
        return FmTinkerer.totalEntries + 1;
    }

    /**
     * With totalEntries of 50, the three constants become 50, 51 and 57.
     */
    @ModifyConstant(method = "*", constant = @Constant(intValue = 47), require = 1)
    private int size47(int original) {
        return FmTinkerer.totalEntries + 7;
    }
}
