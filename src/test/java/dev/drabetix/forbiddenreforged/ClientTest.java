/*
 * Posts the two client registration events on the host's mod bus, then checks what the mod's
 * handlers registered. It expects the wrath cage block-entity renderer, tint colours for the morph
 * pickaxe, and a "filled" item property for the mob crystal.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import dev.drabetix.forbiddenreforged.client.WrathCageRenderer;
import example.Host;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import org.junit.jupiter.api.Test;

class ClientTest {
    @Test
    void clientEventsRegisterTheCageRendererMorphTintsAndCrystalProperty() {
        Host host = Game.start();
        // Registration happens inside the event handlers, so both events must be posted before any
        // of the checks below.
        host.modBus.post(new EntityRenderersEvent.RegisterRenderers());
        ItemColors colors = new ItemColors();
        host.modBus.post(new RegisterColorHandlersEvent.Item(colors));

        assertInstanceOf(WrathCageRenderer.class, BlockEntityRenderers.createEntityRenderers(
                new BlockEntityRendererProvider.Context(new EntityRenderDispatcher())).get(FmBlockEntities.WRATH_CAGE.get()));
        ItemStack pick = new ItemStack(FmItems.MORPH_PICKAXE.get());
        // Tint layer 0 follows the morph state: 0xFF980000 with no state, and 0xFF0010CC after one
        // advance from EMPTY. Layer 1 returns -1 in both cases.
        assertEquals(0xFF980000, colors.getColor(pick, 0));
        assertEquals(-1, colors.getColor(pick, 1));
        pick.set(FmComponents.MORPH_STATE.get(), MorphState.EMPTY.advance());
        assertEquals(0xFF0010CC, colors.getColor(pick, 0));

        ItemStack crystal = new ItemStack(FmItems.MOB_CRYSTAL.get());
        // "filled" reads 0.0 while the crystal has no MOB_ID and 1.0 once one is set. The nulls
        // are the level and the entity arguments.
        assertEquals(0.0F, ItemProperties.getProperty(crystal, ForbiddenMagic.id("filled")).call(crystal, null, null, 0));
        crystal.set(FmComponents.MOB_ID.get(), "minecraft:zombie");
        assertEquals(1.0F, ItemProperties.getProperty(crystal, ForbiddenMagic.id("filled")).call(crystal, null, null, 0));
    }
}
