/*
 * Collects aspect registrars and runs each of them once, handing every one a new AddonAspects that
 * it uses to create new aspects.
 */
package dev.drabetix.forbiddenreforged.compat.aspect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

import thaumcraft.api.aspects.Aspect;

public final class AddonAspects {
    private static final List<Consumer<AddonAspects>> REGISTRARS = new ArrayList<>();
    private static boolean initialized;

    public static void addRegistrar(Consumer<AddonAspects> registrar) {
        REGISTRARS.add(registrar);
    }

    public static void init() {
        if (initialized) {
            return;
        }
        // The flag is set before the loop, so a repeated or nested init does nothing. Registrars
        // added after init never run.
        initialized = true;
        for (Consumer<AddonAspects> registrar : REGISTRARS) {
            registrar.accept(new AddonAspects());
        }
    }

    public Aspect register(String tag, int color, Aspect[] parts, int blend, ResourceLocation texture) {
        // A tag that already exists is rejected rather than overwritten.
        if (Aspect.getAspect(tag) != null) {
            throw new IllegalStateException("Duplicate aspect " + tag);
        }
        return new Aspect(tag, color, parts, texture, blend);
    }
}
