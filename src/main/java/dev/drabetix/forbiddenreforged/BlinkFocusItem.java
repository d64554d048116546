/*
 * Defines a wand focus that, on right-click, picks the block face the player looks at within 32
 * blocks and charges vis. It then teleports the player to the bottom centre of the block adjacent
 * to that face. An upgrade chosen at rank 2 adds an effect in a cube around the destination before
 * the jump, with Hellfire checked before Pandemonium. The vis cost and the upgrades offered at
 * ranks 3 to 5 both depend on which of the two the focus carries.
 */
package dev.drabetix.forbiddenreforged;

import dev.dalmetec.tc4modern.FociContent;
import dev.drabetix.forbiddenreforged.compat.wand.Wands;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

/** The Focus of Blink: teleports the wielder next to the face of the looked-at block, up to 32
 *  blocks away. Enlargement widens the area the upgrades affect around the destination. */
public class BlinkFocusItem extends FociContent.Focus {

    private static final AspectList COST_BASE = new AspectList().add(Aspect.ENTROPY, 300);
    private static final AspectList COST_HELLFIRE =
            new AspectList().add(Aspect.ENTROPY, 300).add(Aspect.FIRE, 100);
    private static final AspectList COST_PANDEMONIUM =
            new AspectList().add(Aspect.ENTROPY, 300).add(Aspect.ORDER, 100);

    /** Burns and ignites living things around the destination. */
    public static final int HELLFIRE = 100;
    /** Sends hostiles around the destination to the spot the wielder left. */
    public static final int PANDEMONIUM = 101;

    public BlinkFocusItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public String getSortingHelperBase() {
        return "BL";
    }

    @Override
    public int getFocusColor(ItemStack focus) {
        return 0x909090;
    }

    @Override
    public String getDepthTexture(ItemStack focus) {
        return "fm_blink";
    }

    @Override
    public AspectList getVisCost(ItemStack focus) {
        // Hellfire is tested first, so a focus carrying both upgrades is charged the Hellfire
        // cost; each cost carries the same 300 entropy as the base.
        return isUpgradedWith(focus, HELLFIRE) ? COST_HELLFIRE
                : isUpgradedWith(focus, PANDEMONIUM) ? COST_PANDEMONIUM : COST_BASE;
    }

    @Override
    public int getActivationCooldown(ItemStack focus) {
        return 500;
    }

    @Nullable
    @Override
    public int[] getPossibleUpgradesByRank(ItemStack focus, int rank) {
        // Rank 2 offers the choice between the two effect upgrades, and ranks 3 to 5 offer a set
        // that depends on which one was taken. Ranks outside 1 to 5 return null.
        return switch (rank) {
            case 1 -> new int[]{1};
            case 2 -> new int[]{HELLFIRE, PANDEMONIUM, 1};
            case 3, 4, 5 -> {
                if (isUpgradedWith(focus, HELLFIRE)) {
                    yield new int[]{0, 1, 3};
                }
                if (isUpgradedWith(focus, PANDEMONIUM)) {
                    yield new int[]{1, 3};
                }
                yield new int[]{1};
            }
            default -> null;
        };
    }

    @Override
    public boolean onFocusRightClick(ItemStack wand, Level level, Player player) {
        HitResult hit = player.pick(32.0, 1.0F, false);
        // A miss or a non-block hit returns false before any vis is spent.
        if (!(hit instanceof BlockHitResult result) || result.getType() == HitResult.Type.MISS) {
            return false;
        }
        // Both sides call this, but only the server passes true as the last argument. The client
        // then returns true without moving anything, leaving the teleport and effects to the
        // server.
        if (!FociContent.consumeAllVis(wand, player, getVisCost(Wands.getFocusItem(wand)), !level.isClientSide())) {
            return false;
        }
        if (level.isClientSide()) {
            return true;
        }
        Vec3 target = Vec3.atBottomCenterOf(result.getBlockPos().relative(result.getDirection()));
        // Half-width of the cube around the destination: enlarge 0 gives 3, and enlarge 2 gives 3
        // + 3 = 6, a cube 12 blocks wide.
        double reach = 3.0 + 1.5 * Wands.getFocusEnlarge(wand);
        ItemStack focus = Wands.getFocusItem(wand);
        if (isUpgradedWith(focus, HELLFIRE)) {
            AABB burst = new AABB(target.x - reach, target.y - reach, target.z - reach,
                    target.x + reach, target.y + reach, target.z + reach);
            List<LivingEntity> caught = level.getEntitiesOfClass(LivingEntity.class, burst);
            int potency = Wands.getFocusPotency(wand);
            // With potency 1 this deals 6 fire damage and sets (3 + 3) * 20 = 120 fire ticks; the
            // wielder is skipped even when standing inside the cube.
            float damage = 3.0F + 3.0F * potency;
            for (LivingEntity entity : caught) {
                if (entity == player) {
                    continue;
                }
                entity.hurt(level.damageSources().inFire(), damage);
                entity.setRemainingFireTicks((3 + 3 * potency) * 20);
            }
        } else if (isUpgradedWith(focus, PANDEMONIUM)) {
            AABB burst = new AABB(target.x - reach, target.y - reach, target.z - reach,
                    target.x + reach, target.y + reach, target.z + reach);
            List<LivingEntity> hostiles = level.getEntitiesOfClass(LivingEntity.class, burst,
                    entity -> entity instanceof Enemy);
            for (LivingEntity hostile : hostiles) {
                // Hostiles are moved before the player teleports, so they land where the wielder
                // stands now rather than at the destination.
                hostile.teleportTo(player.getX(), player.getY(), player.getZ());
            }
        }
        player.teleportTo(target.x, target.y, target.z);
        // The sound plays after the teleport, at the player's new position.
        if (level instanceof ServerLevel server) {
            server.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ENDERMAN_TELEPORT,
                    SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return true;
    }
}
