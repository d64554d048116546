/*
 * Dyes an eligible sheep black on the server and consumes one dye from the held stack.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Right-click an unsheared sheep that is not already black to dye its wool black. */
public final class BlackDyeItem extends Item {

    public BlackDyeItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target,
                                                  InteractionHand hand) {
        // Sheared sheep and sheep that are already black fall through to the default item
        // interaction, so no dye is spent on them.
        if (target instanceof Sheep sheep && !sheep.isSheared() && sheep.getColor() != DyeColor.BLACK) {
            // The client returns SUCCESS without changing anything, while the server recolours the
            // sheep and removes one dye.
            if (!player.level().isClientSide()) {
                sheep.setColor(DyeColor.BLACK);
                stack.shrink(1);
            }
            return InteractionResult.SUCCESS;
        }
        return super.interactLivingEntity(stack, player, target, hand);
    }
}
