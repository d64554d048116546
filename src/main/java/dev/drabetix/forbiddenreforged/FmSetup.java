/*
 * Runs the addon's one-time common setup on the mod event bus. A single queued task sets up
 * aspects and their tags, logs a registry summary, and exposes the wrath cage as an aspect
 * container. It then registers wands, recipes, research, warp values and tinkerer hooks. The steps
 * run in a fixed order: aspects come first, and the base research data is initialised right before
 * this addon's research. Only the logging helper holds its own logic; the other steps hand off to
 * other registries.
 */
package dev.drabetix.forbiddenreforged;

import dev.dalmetec.tc4modern.api.AspectContainers;
import dev.drabetix.forbiddenreforged.compat.aspect.AddonAspects;
import dev.drabetix.forbiddenreforged.compat.research.Warp;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.common.config.ConfigResearchData;

@EventBusSubscriber(modid = "forbiddenmagic", bus = EventBusSubscriber.Bus.MOD)
public final class FmSetup {
    private FmSetup() {
    }

    @SubscribeEvent
    static void commonSetup(FMLCommonSetupEvent event) {
        // Work is queued rather than run directly so it executes on the main thread after the
        // parallel setup phase, and the calls inside run in exactly the order written.
        event.enqueueWork(() -> {
            AddonAspects.init();
            FmAspectTags.register();
            logAspectRegistry();

            // The wrath cage is an inject-only aspect container holding up to 64.
            AspectContainers.register(tile -> tile instanceof WrathCageBlockEntity cage
                    ? new AspectContainers.Container() {
                        @Override
                        public AspectList getAspects() {
                            return cage.getAspects();
                        }

                        @Override
                        public int capacity() {
                            return 64;
                        }

                        @Override
                        public boolean canExtract() {
                            return false;
                        }

                        @Override
                        public boolean canInject() {
                            return true;
                        }

                        @Override
                        public boolean accepts(Aspect aspect) {
                            return cage.doesContainerAccept(aspect);
                        }

                        // Extraction is refused here as well as in canExtract, so nothing can
                        // drain the cage through this adapter.
                        @Override
                        public boolean take(Aspect aspect, int amount) {
                            return false;
                        }

                        @Override
                        public int add(Aspect aspect, int amount) {
                            // Injected amounts go through the cage itself, which decides the
                            // returned value.
                            return cage.addToContainer(aspect, amount);
                        }
                    }
                    : null);

            FmWands.register();
            FmWandTriggers.register();

            FmRecipes.register();
            ConfigResearchData.init();
            FmResearch.register();

            // Warp values are attached to item ids: five for the wrath cage and one for the taint
            // sapling.
            Warp.registerItem(ForbiddenMagic.id("wrath_cage"), 5);
            Warp.registerItem(ForbiddenMagic.id("taint_sapling"), 1);

            FmTinkerer.register();
        });
    }

    private static void logAspectRegistry() {
        int fmAddonCount = FmAspectDiagnostics.addonLines().size();
        // One fewer addon aspect is expected when lust is disabled.
        int expectedFmAddonCount = FmConfig.lustDisabled() ? 6 : 7;
        // Luxuria is reported as disabled when config turns lust off, as an error when lust is
        // enabled yet the aspect is null, and as registered otherwise.
        String luxuriaStatus;
        if (FmConfig.lustDisabled()) {
            luxuriaStatus = "disabled-by-config";
        } else if (FmAspects.LUST == null) {
            luxuriaStatus = "missing-registration-error";
        } else {
            luxuriaStatus = "registered";
        }

        // registeredAddon is total minus builtin, for example 55 total with 48 builtin gives 7,
        // which can be compared against fmAddon and expectedFmAddon.
        ForbiddenMagic.LOGGER.info(
                "Aspect registry summary: total={} builtin={} registeredAddon={} fmAddon={} expectedFmAddon={} luxuria={}",
                FmAspects.count(),
                FmAspects.BUILTIN_ASPECT_COUNT,
                FmAspects.count() - FmAspects.BUILTIN_ASPECT_COUNT,
                fmAddonCount,
                expectedFmAddonCount,
                luxuriaStatus);

        for (String line : FmAspectDiagnostics.registryLines()) {
            ForbiddenMagic.LOGGER.info("Aspect registry: {}", line);
        }
    }
}
