// Stand-in for Minecraft 1.21.1's net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider (host API, not rebuilt).
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    class Context {
        private final EntityRenderDispatcher entityRenderer;

        /** Stand-in constructor: the real one also takes the block, item and model dispatchers. */
        public Context(EntityRenderDispatcher entityRenderer) { this.entityRenderer = entityRenderer; }

        public EntityRenderDispatcher getEntityRenderer() { return entityRenderer; }
    }
}
