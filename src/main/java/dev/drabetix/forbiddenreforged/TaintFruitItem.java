/*
 * Food worth 4 nutrition with a 0.8 saturation modifier. When a server player finishes eating it,
 * it adds one sticky warp and 30 seconds of Hunger, and in 40% of cases sends a dark purple
 * translated message; the normal eating result then comes from the superclass.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.research.Warp;
import dev.drabetix.forbiddenreforged.compat.research.WarpType;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class TaintFruitItem extends Item {
    /**
     * Built once and shared by every instance, then attached in the constructor.
     */
    private static final FoodProperties FOOD = new FoodProperties.Builder()
            .nutrition(4)
            .saturationModifier(0.8F)
            .build();

    public TaintFruitItem(Properties properties) {
        super(properties.food(FOOD));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide() && entity instanceof ServerPlayer player) {
            Warp.add(player, 1, WarpType.STICKY);
            // 600 ticks is 30 seconds; amplifier 0 is Hunger I; the two false flags make the
            // effect non-ambient and hide its particles.
            player.addEffect(new MobEffectInstance(MobEffects.HUNGER, 600, 0, false, false));
            // nextFloat returns a value in [0, 1), so the check passes 40% of the time.
            if (level.getRandom().nextFloat() < 0.4F) {
                player.sendSystemMessage(
                        Component.translatable("warp.text.15").withStyle(ChatFormatting.DARK_PURPLE)
                );
            }
        }
        // The superclass handles eating: it applies the food and shrinks the stack.
        return super.finishUsingItem(stack, level, entity);
    }
}
