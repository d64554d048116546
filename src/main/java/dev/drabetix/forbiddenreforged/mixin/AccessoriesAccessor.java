/*
 * Mixin invoker that exposes tc4modern Accessories' visAmuletTick as a static call. Mixin replaces
 * the throwing body with the real call.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.dalmetec.tc4modern.Accessories;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = Accessories.class, remap = false)
public interface AccessoriesAccessor {

    @Invoker("visAmuletTick")
    static void tick(ItemStack stack, Player player) {
        throw new AssertionError();
    }
}
