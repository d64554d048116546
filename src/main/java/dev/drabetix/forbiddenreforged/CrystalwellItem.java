/*
 * Defines a scribing-tools item whose maximum damage is recomputed from the research difficulty on
 * every call. Its use acts only on a fully damaged stack while difficulty is not -1. Otherwise it
 * passes.
 */
package dev.drabetix.forbiddenreforged;

import dev.dalmetec.tc4modern.ScribingToolsItem;
import dev.drabetix.forbiddenreforged.compat.registry.ModItems;
import dev.drabetix.forbiddenreforged.compat.research.ResearchConfig;
import dev.drabetix.forbiddenreforged.compat.research.ResearchManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import thaumcraft.api.aspects.Aspect;

/** The Crystalwell: scribing tools that, once fully used up, can be used to add 4 to 7 of each
 *  primal aspect to the player's research pool, leaving spent scribing tools behind. At research
 *  difficulty -1 it has half the durability and cannot be converted. */
public final class CrystalwellItem extends ScribingToolsItem {

    public CrystalwellItem(Item.Properties properties) {
        super(properties.durability(100));
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        // Read on each call, so a difficulty change alters the limit of existing stacks; the 100
        // given to the constructor serves only as the base durability.
        return ResearchConfig.difficulty() == -1 ? 50 : 100;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Any remaining durability, or difficulty -1, makes the item pass and leaves the stack
        // unchanged.
        if (ResearchConfig.difficulty() == -1
                || stack.getDamageValue() < stack.getMaxDamage()) {
            return InteractionResultHolder.pass(stack);
        }
        if (level.isClientSide()) {
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }
        if (player instanceof ServerPlayer serverPlayer) {
            for (Aspect primal : Aspect.getPrimalAspects()) {
                // nextInt(4) yields 0 to 3, so each primal gets 4 to 7 points, rolled separately
                // for every aspect.
                ResearchManager.addAspectPool(serverPlayer, primal, 4 + level.getRandom().nextInt(4));
            }
            ItemStack spent = new ItemStack(ModItems.SCRIBING_TOOLS.get());
            spent.setDamageValue(spent.getMaxDamage());
            player.setItemInHand(hand, spent);
            return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
        }
        // A server-side player that is not a ServerPlayer gets a pass and keeps the stack.
        return InteractionResultHolder.pass(stack);
    }
}
