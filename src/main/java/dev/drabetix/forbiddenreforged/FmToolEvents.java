/*
 * Rules for the sub collar and the infernal and tainted wand rods. FmEnchantmentEffects' damage
 * hook calls them for every damaged player: the collar takes the first player who hurts its wearer
 * as its owner; an infernal-rod wand cancels fire and wither damage; a tainted-rod wand turns taint
 * damage into primal vis.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.platform.Baubles;
import dev.drabetix.forbiddenreforged.compat.wand.Wands;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import thaumcraft.api.aspects.Aspect;

public final class FmToolEvents {
    /** The amulet slot of the bauble inventory, where the collar is worn. */
    private static final int AMULET_SLOT = 0;

    private FmToolEvents() {}

    /** The damage hook these rules need is added by FmEnchantmentEffects.register; nothing else listens. */
    public static void register() {
    }

    public static void collarDamage(Player wearer, float amount, @Nullable Entity attacker) {
        if (FmItems.SUB_COLLAR == null || amount <= 0 || !(attacker instanceof Player owner) || owner == wearer) {
            return;
        }
        ItemStack collar = Baubles.get(wearer, AMULET_SLOT);
        if (collar.is(FmItems.SUB_COLLAR.get()) && collar.get(FmComponents.COLLAR_OWNER.get()) == null) {
            collar.set(FmComponents.COLLAR_OWNER.get(), owner.getGameProfile().getName());
            Baubles.set(wearer, AMULET_SLOT, collar);
        }
    }

    public static boolean cancelsInfernalDamage(ItemStack wand, boolean fireOrWither) {
        return fireOrWither && "infernal".equals(Wands.getRod(wand).tag());
    }

    public static boolean restoresTaintedVis(ItemStack wand, boolean taint) {
        return taint && "tainted".equals(Wands.getRod(wand).tag());
    }

    /** One primal aspect, rolled at random. */
    public static Iterable<Aspect> taintedVisRolls(RandomSource random) {
        List<Aspect> primals = List.of(Aspect.AIR, Aspect.EARTH, Aspect.FIRE, Aspect.WATER, Aspect.ORDER, Aspect.ENTROPY);
        return List.of(primals.get(random.nextInt(primals.size())));
    }
}
