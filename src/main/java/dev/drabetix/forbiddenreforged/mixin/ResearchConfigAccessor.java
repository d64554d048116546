/*
 * Invoker that exposes the static difficulty() of tc4modern ResearchConfig. Mixin replaces the
 * throwing body.
 */
package dev.drabetix.forbiddenreforged.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(targets = "dev.dalmetec.tc4modern.ResearchConfig", remap = false)
public interface ResearchConfigAccessor {

    @Invoker("difficulty")
    static int difficulty() {
        throw new AssertionError();
    }
}
