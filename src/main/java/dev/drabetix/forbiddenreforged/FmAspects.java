/*
 * Registers seven vice aspects, or six when lust is disabled, by handing the add-on aspect API a
 * callback. The callback stores each returned Aspect in a public static field. Each aspect is
 * built from two existing aspects, a colour and a texture under the forbiddenmagic namespace.
 * count minus BUILTIN_ASPECT_COUNT tells how many aspects were added after this class initialized.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.aspect.AddonAspects;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

import thaumcraft.api.aspects.Aspect;

/**
 * The add-on's own aspects, registered through the add-on aspect API. Each field stays null until
 * its aspect has been registered.
 */
public final class FmAspects {
    @Nullable public static Aspect LUST;
    @Nullable public static Aspect NETHER;
    @Nullable public static Aspect PRIDE;
    @Nullable public static Aspect GLUTTONY;
    @Nullable public static Aspect ENVY;
    @Nullable public static Aspect SLOTH;
    @Nullable public static Aspect WRATH;

    private FmAspects() {
    }

    public static boolean available() {
        // NETHER is the marker because the callback assigns it on every run, while LUST stays null
        // when lust is disabled.
        return NETHER != null;
    }

    public static void init() {
        try {
            AddonAspects.addRegistrar(api -> {
                if (!FmConfig.lustDisabled()) {
                    LUST = api.register("luxuria", 0xFFC1CE,
                        new Aspect[] { Aspect.FLESH, Aspect.HUNGER }, 1, texture("luxuria"));
                }
                NETHER = api.register("infernus", 0xFF0000,
                    new Aspect[] { Aspect.FIRE, Aspect.MAGIC }, 771, texture("infernus"));
                PRIDE = api.register("superbia", 0x9639FF,
                    new Aspect[] { Aspect.FLIGHT, Aspect.VOID }, 1, texture("superbia"));
                GLUTTONY = api.register("gula", 0xD59C46,
                    new Aspect[] { Aspect.HUNGER, Aspect.VOID }, 1, texture("gula"));
                ENVY = api.register("invidia", 0x00BA00,
                    new Aspect[] { Aspect.SENSES, Aspect.HUNGER }, 1, texture("invidia"));
                SLOTH = api.register("desidia", 0x6E6E6E,
                    new Aspect[] { Aspect.TRAP, Aspect.SOUL }, 771, texture("desidia"));
                WRATH = api.register("ira", 0x870404,
                    new Aspect[] { Aspect.WEAPON, Aspect.FIRE }, 771, texture("ira"));

            });
        } catch (NoSuchMethodError | NoClassDefFoundError absent) {
            // Only errors from resolving AddonAspects.addRegistrar, or from the callback if it
            // runs inside that call, are caught here; the original error is kept as the cause.
            throw new IllegalStateException(
                "Forbidden Magic requires Thaumcraft 4: Reforged 1.1.2 or newer with the add-on aspect API",
                absent);
        }
    }

    // Number of aspects already registered when this class is initialized.
    public static final int BUILTIN_ASPECT_COUNT = Aspect.aspects.size();

    public static int count() {
        // Live size, unlike the snapshot: if the map held N aspects when this class initialized
        // and seven were added since, this returns N + 7 while BUILTIN_ASPECT_COUNT stays N.
        return Aspect.aspects.size();
    }

    private static ResourceLocation texture(String tag) {
        // texture("ira") yields forbiddenmagic:textures/aspects/ira.png.
        return ResourceLocation.fromNamespaceAndPath("forbiddenmagic", "textures/aspects/" + tag + ".png");
    }
}
