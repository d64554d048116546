/*
 * Draws the mob stored in a wrath cage as a small model inside the block. On every frame it builds
 * a fresh entity from the cage's mob id, freezes it, then renders it through the entity dispatcher
 * under a local translate, rotate and scale.
 */
package dev.drabetix.forbiddenreforged.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import dev.drabetix.forbiddenreforged.WrathCageBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public final class WrathCageRenderer implements BlockEntityRenderer<WrathCageBlockEntity> {
    private final EntityRenderDispatcher dispatcher;

    public WrathCageRenderer(BlockEntityRendererProvider.Context context) {
        this.dispatcher = context.getEntityRenderer();
    }

    @Override
    public void render(WrathCageBlockEntity cage, float partialTick, PoseStack poseStack, MultiBufferSource buffers,
                       int packedLight, int packedOverlay) {
        Level level = cage.getLevel();
        String mobId = cage.getMobId();
        // With no level, or a null or blank id, nothing is drawn.
        if (level == null || mobId == null || mobId.isBlank()) {
            return;
        }
        // ResourceLocation.parse throws on a malformed id, so a bad stored id fails here during
        // rendering.
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(mobId));
        Entity entity = type.create(level);
        if (entity == null) {
            return;
        }
        // The entity is only used for drawing, so gravity and AI are switched off.
        entity.setNoGravity(true);
        if (entity instanceof Mob mob) {
            mob.setNoAi(true);
        }
        entity.setYRot(0F);
        entity.yRotO = 0F;
        poseStack.pushPose();
        poseStack.translate(0.5D, 0.22D, 0.5D);
        // The angle is the packed position modulo 360, which can be negative, plus partialTick.
        // For example, asLong 725 gives 5 degrees plus the tick fraction.
        poseStack.mulPose(Axis.YP.rotationDegrees((cage.getBlockPos().asLong() % 360) + partialTick));
        // Shrinks the model to 38% so it fits inside the cage.
        poseStack.scale(0.38F, 0.38F, 0.38F);
        this.dispatcher.render(entity, 0D, 0D, 0D, entity.getYRot(), partialTick, poseStack, buffers, packedLight);
        poseStack.popPose();
    }
}
