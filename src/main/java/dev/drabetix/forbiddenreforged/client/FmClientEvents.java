/*
 * Client-only mod-bus listeners that connect the mod's content to rendering. They register the
 * wrath cage block entity renderer, a tint for the four morph tools, and three item model
 * properties. The bus calls each static handler once during client startup.
 */
package dev.drabetix.forbiddenreforged.client;

import dev.drabetix.forbiddenreforged.FmBlockEntities;
import dev.drabetix.forbiddenreforged.FmComponents;
import dev.drabetix.forbiddenreforged.FmConfig;
import dev.drabetix.forbiddenreforged.FmItems;
import dev.drabetix.forbiddenreforged.ForbiddenMagic;
import dev.drabetix.forbiddenreforged.MorphState;

import net.minecraft.client.renderer.item.ItemProperties;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

@EventBusSubscriber(modid = "forbiddenmagic", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class FmClientEvents {
    private FmClientEvents() {}

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(FmBlockEntities.WRATH_CAGE.get(), WrathCageRenderer::new);
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        event.register((stack, tintIndex) -> {
            // Only tint layer 0 is coloured; -1 is the no-tint value, so other layers keep their
            // texture colours.
            if (tintIndex != 0) {
                return -1;
            }
            // A stack without the component falls back to MorphState.EMPTY's tint. The colour is
            // ARGB and keeps its opaque alpha byte, so the layer stays visible.
            return stack.getOrDefault(FmComponents.MORPH_STATE.get(), MorphState.EMPTY).tintColor();
        },
                FmItems.MORPH_PICKAXE.get(),
                FmItems.MORPH_SWORD.get(),
                FmItems.MORPH_SHOVEL.get(),
                FmItems.MORPH_AXE.get());
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registrations to the main thread after parallel setup, because
        // ItemProperties registration is not thread-safe.
        event.enqueueWork(() -> {
            // Each property returns 1.0 or 0.0 for model overrides. The config is read on every
            // evaluation rather than once here.
            ItemProperties.register(FmItems.DIABOLIST_FORK.get(), ForbiddenMagic.id("spork"), (stack, level, entity, seed) -> FmConfig.spork() ? 1.0F : 0.0F);
            ItemProperties.register(FmItems.DEADLY_SHARDS.get("lust").get(), ForbiddenMagic.id("no_lust"), (stack, level, entity, seed) -> FmConfig.lustDisabled() ? 1.0F : 0.0F);
            // The crystal counts as filled whenever a mob id component is present, whatever its
            // value.
            ItemProperties.register(FmItems.MOB_CRYSTAL.get(), ForbiddenMagic.id("filled"), (stack, level, entity, seed) ->
                    stack.has(FmComponents.MOB_ID.get()) ? 1.0F : 0.0F);
        });
    }
}
