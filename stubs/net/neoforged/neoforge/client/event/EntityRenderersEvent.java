// Stand-in for NeoForge 21.1's net.neoforged.neoforge.client.event.EntityRenderersEvent (host API, not rebuilt).
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Registers only block entity renderers, straight into BlockEntityRenderers; NeoForge's
 * RegisterRenderers also takes entity renderers.
 */
public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> blockEntityType,
                                                                       BlockEntityRendererProvider<T> blockEntityRendererFactory) {
            BlockEntityRenderers.register(blockEntityType, blockEntityRendererFactory);
        }
    }
}
