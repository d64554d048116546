/*
 * Lets one tool carry several enchantment-and-name sets and switch between them. On a
 * shift-right-click on the server, use saves the stack's current ENCHANTMENTS and custom name into
 * the MorphState component with store, moves to the next set with advance, and copies that set's
 * enchantments and name back onto the stack at a cost of 5 durability. Between swaps the tool
 * slowly repairs itself and reports warp when it has VOIDTOUCHED. With IMPACT, mining a block it
 * can harvest also breaks the surrounding area through ToolHarvest.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.item.tool.ToolHarvest;
import dev.drabetix.forbiddenreforged.compat.registry.ModSounds;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import thaumcraft.api.IWarpingGear;

/**
 * The Morphing Tool. Shift+right-click cycles between stored enchantment sets (and their
 * display names), paying durability per swap.
 *
 * <p>The stored sets live in {@link FmComponents#MORPH_STATE}; only the currently active set is
 * applied to {@link net.minecraft.core.component.DataComponents#ENCHANTMENTS}.
 */
public class MorphToolItem extends Item implements IWarpingGear {

    public MorphToolItem(Properties properties) {
        super(properties);
    }

    @Override
    public int getEnchantmentValue() {
        // Enchantability used when rolling enchantments for this item.
        return 18;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Morphing only happens on shift-right-click.
        if (!player.isShiftKeyDown()) return InteractionResultHolder.pass(player.getItemInHand(hand));
        ItemStack stack = player.getItemInHand(hand);
        // A swap needs at least one morph-related component and more than 5 durability left,
        // because the swap charges exactly 5; for example, max 100 and damage 94 leave 6, so the
        // swap runs and ends at 99, while damage 95 leaves 5 and passes, so a swap never breaks
        // the tool.
        if (!hasMorphComponents(stack) || stack.getMaxDamage() - stack.getDamageValue() <= 5) {
            return InteractionResultHolder.pass(stack);
        }
        // Only the server changes components; the client just swings and reports success, so both
        // sides agree on the result.
        if (!level.isClientSide()) {
            MorphState current = stack.getOrDefault(FmComponents.MORPH_STATE.get(), MorphState.EMPTY);
            // The current name is read from the stack's own CUSTOM_NAME component.
            String currentName = stack.has(DataComponents.CUSTOM_NAME)
                    ? stack.getHoverName().getString() : "";
            // The active enchantments and name are written back into the current slot before
            // advancing, so edits made since the last swap come back when the cycle returns to
            // that set.
            MorphState next = current.store(
                    stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY),
                    currentName).advance();
            stack.set(FmComponents.MORPH_STATE.get(), next);
            // ENCHANTMENTS always mirrors the set that advance selected; the other sets exist only
            // inside MORPH_STATE.
            stack.set(DataComponents.ENCHANTMENTS, next.currentSet());

            // Blank name removes the component (shows the base item name); otherwise set it.
            if (next.currentName().isEmpty()) {
                stack.remove(DataComponents.CUSTOM_NAME);
            } else {
                stack.set(DataComponents.CUSTOM_NAME,
                        Component.literal(next.currentName()).withStyle(ChatFormatting.ITALIC));
            }
            // Durability is charged to the slot matching the hand that was used, so a break
            // affects the right equipment slot.
            stack.hurtAndBreak(5, player,
                    hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
            // A null player argument plays the sound for everyone nearby, including the user.
            level.playSound(null, player.blockPosition(), ModSounds.WANDFAIL.get(), SoundSource.PLAYERS,
                    0.2F, 0.2F + player.getRandom().nextFloat() * 0.2F);
        }
        player.swing(hand);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Runs only for living holders, only on damaged stacks and only on every tenth tick of the
        // holder's own tick count.
        if (!(entity instanceof LivingEntity) || !stack.isDamaged() || entity.tickCount % 10 != 0) {
            return;
        }
        if (FmEnchantments.level(level.registryAccess(), stack, FmEnchantments.VOIDTOUCHED) > 0) {
            // Repairs one point every 10 ticks when VOIDTOUCHED is present; isDamaged guarantees
            // damage is at least 1, so the value never drops below 0.
            stack.setDamageValue(stack.getDamageValue() - 1);
        }
    }

    // --- IWarpingGear ---

    @Override
    public int getWarp(ItemStack stack, Player player) {
        // Any VOIDTOUCHED level gives exactly 1 warp, not an amount scaled by the level.
        return FmEnchantments.level(player.level().registryAccess(), stack, FmEnchantments.VOIDTOUCHED) > 0 ? 1 : 0;
    }

    /**
     * Impact: area breaking when the mined block is correct for this tool's drops.
     */
    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity player) {
        // While ToolHarvest reports a harvest in progress, this returns true without calling
        // super, so blocks broken as part of an area break neither start another area break nor
        // run the vanilla mining hook.
        if (ToolHarvest.isHarvesting()) return true;
        if (!level.isClientSide() && player instanceof ServerPlayer sp
                && level instanceof ServerLevel sl) {
            if (FmEnchantments.level(sl.registryAccess(), stack, FmEnchantments.IMPACT) > 0
                    && stack.isCorrectToolForDrops(state)) {
                // Uses the same isCorrectToolForDrops check as the gate above as the filter for
                // which neighbouring blocks get broken.
                ToolHarvest.breakArea(stack, sl, sp, pos, stack::isCorrectToolForDrops, -1);
            }
        }
        return super.mineBlock(stack, level, state, pos, player);
    }

    /**
     * True if the stack carries any one of the three components that a swap reads or writes.
     */
    private static boolean hasMorphComponents(ItemStack stack) {
        return stack.has(FmComponents.MORPH_STATE.get())
                || stack.has(DataComponents.ENCHANTMENTS)
                || stack.has(DataComponents.CUSTOM_NAME);
    }
}
