/*
 * Shovel that mines taint blocks, flux goo, flux gas and taint leaves at the elemental tool's
 * speed. Using it on a block clears every flux goo and flux gas block in an 11 by 9 by 11 box
 * around the clicked position, skipping unloaded chunks. The server charges one durability per
 * cleared block, up to 15, and plays a sound; if nothing is found, it passes.
 */
package dev.drabetix.forbiddenreforged;

import dev.dalmetec.tc4modern.TaintBlock;
import dev.dalmetec.tc4modern.TaintFibresBlock;
import dev.drabetix.forbiddenreforged.compat.item.gear.TcMaterials;
import dev.drabetix.forbiddenreforged.compat.registry.ModBlocks;
import dev.drabetix.forbiddenreforged.compat.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class TaintShovelItem extends Item {
    public TaintShovelItem(Properties properties) {
        super(properties);
    }

    @Override
    public int getEnchantmentValue() {
        // Enchantability used when rolling enchantments for this item.
        return 18;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        if (isTaintMaterial(state)) {
            return TcMaterials.ELEMENTAL_TOOL.miningSpeed();
        }
        // Other blocks use the standard item behaviour for destroy speed.
        return super.getDestroySpeed(stack, state);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos center = context.getClickedPos();
        ItemStack stack = context.getItemInHand();
        Player player = context.getPlayer();
        // Counted on both sides, so the client can also return SUCCESS or PASS, but blocks are
        // removed only on the server.
        int purified = 0;
        // X and z span center plus or minus 5 (11 blocks) and y spans plus or minus 4 (9 blocks),
        // which is 1089 positions scanned per use.
        for (int x = center.getX() - 5; x <= center.getX() + 5; x++) {
            for (int y = center.getY() - 4; y <= center.getY() + 4; y++) {
                for (int z = center.getZ() - 5; z <= center.getZ() + 5; z++) {
                    BlockPos target = new BlockPos(x, y, z);
                    // Positions in unloaded chunks are skipped and not counted.
                    if (!level.hasChunkAt(target)) {
                        continue;
                    }
                    BlockState state = level.getBlockState(target);
                    if (!state.is(ModBlocks.FLUX_GOO.get()) && !state.is(ModBlocks.FLUX_GAS.get())) {
                        continue;
                    }
                    purified++;
                    if (!level.isClientSide()) {
                        level.removeBlock(target, false);
                    }
                }
            }
        }
        if (purified == 0) {
            // PASS when the box held no flux, so no durability is spent and other use handling can
            // proceed.
            return InteractionResult.PASS;
        }
        // A use without a player costs no durability and plays no sound, even though the blocks
        // were still removed.
        if (!level.isClientSide() && player != null) {
            stack.hurtAndBreak(
                    Math.min(purified, 15),
                    player,
                    context.getHand() == InteractionHand.MAIN_HAND
                            ? EquipmentSlot.MAINHAND
                            : EquipmentSlot.OFFHAND
            );
            level.playSound(
                    null,
                    center,
                    ModSounds.WANDFAIL.get(),
                    SoundSource.PLAYERS,
                    0.2F,
                    0.2F + level.getRandom().nextFloat() * 0.2F
            );
        }
        // SUCCESS on both sides once anything was found, so the hand swings on the client too.
        return InteractionResult.SUCCESS;
    }

    /**
     * Taint blocks and fibres are matched by class, so subclasses count too; flux and leaves are
     * matched by their exact registered block.
     */
    private static boolean isTaintMaterial(BlockState state) {
        return state.getBlock() instanceof TaintBlock
                || state.getBlock() instanceof TaintFibresBlock
                || state.is(ModBlocks.FLUX_GOO.get())
                || state.is(ModBlocks.FLUX_GAS.get())
                || state.is(FmBlocks.TAINT_LEAVES.get());
    }
}
