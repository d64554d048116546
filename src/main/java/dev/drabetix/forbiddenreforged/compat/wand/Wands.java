/*
 * Thin facade over the tc4modern wand classes that converts their cap and rod definitions to and
 * from the local WandCap, WandRod and WandParts records. It builds wands from registered parts and
 * reads parts, vis and focus data back from a stack. It adds vis either through WandData or by
 * editing the stack's custom data tag directly.
 */
package dev.drabetix.forbiddenreforged.compat.wand;

import dev.dalmetec.tc4modern.FociContent;
import dev.dalmetec.tc4modern.WandData;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import thaumcraft.api.aspects.Aspect;

public final class Wands {

    public static boolean isWand(ItemStack stack) {
        return WandData.isWand(stack);
    }

    /**
     * Both definitions are looked up by tag in the tc4modern tables, so the cap and rod must
     * already be registered there; the sceptre flag then chooses between the two builders.
     */
    public static ItemStack create(WandCap cap, WandRod rod, boolean sceptre) {
        dev.dalmetec.tc4modern.WandParts.Cap capDef =
                (dev.dalmetec.tc4modern.WandParts.Cap) dev.dalmetec.tc4modern.WandParts.CAPS.get(cap.tag());
        dev.dalmetec.tc4modern.WandParts.Rod rodDef =
                (dev.dalmetec.tc4modern.WandParts.Rod) dev.dalmetec.tc4modern.WandParts.RODDEFS.get(rod.tag());
        return sceptre
                ? dev.dalmetec.tc4modern.WandParts.sceptre(capDef, rodDef)
                : dev.dalmetec.tc4modern.WandParts.make(capDef, rodDef);
    }

    /**
     * Wraps only the tag of the rod definition read from the stack; WandRegistry.tick uses this
     * tag to find rod callbacks.
     */
    public static WandRod getRod(ItemStack stack) {
        return new WandRod(dev.dalmetec.tc4modern.WandParts.rod(stack).tag());
    }

    public static WandCap getCap(ItemStack stack) {
        return new WandCap(dev.dalmetec.tc4modern.WandParts.cap(stack).tag());
    }

    /**
     * Combines both part tags with the sceptre flag, the same three fields WandKeys.set writes.
     */
    public static WandParts getParts(ItemStack stack) {
        return new WandParts(getCap(stack).tag(), getRod(stack).tag(),
                dev.dalmetec.tc4modern.WandParts.isSceptre(stack));
    }

    public static int getMaxVis(ItemStack stack) {
        return WandData.capacity(stack);
    }

    public static int getVis(ItemStack stack, Aspect aspect) {
        return WandData.get(stack, aspect);
    }

    public static int addVis(ItemStack stack, Aspect aspect, int amount, boolean apply) {
        return WandData.add(stack, aspect, amount, apply);
    }

    /**
     * Unlike addVis, this works on a copy of the stack's custom data tag. It hands that copy to
     * Thaumcraft's VisStorage with the wand's capacity as the limit.
     */
    public static int addRealVis(ItemStack stack, Aspect aspect, int amount, boolean apply) {
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        int left = thaumcraft.common.lib.vis.VisStorage.addRealVis(tag, aspect, amount, apply,
                WandData.capacity(stack));
        // Because the tag is a copy, the stack changes only when apply is true and the copy is
        // stored back; with apply false the stack stays as it was and only the returned value is
        // reported.
        if (apply) {
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
        return left;
    }

    /**
     * Calls WandData.add with apply true and an amount equal to the wand's capacity, once for each
     * primal aspect in turn.
     */
    public static void fill(ItemStack stack) {
        for (Aspect aspect : Aspect.getPrimalAspects()) {
            WandData.add(stack, aspect, WandData.capacity(stack), true);
        }
    }

    public static FociContent.Focus getFocus(ItemStack stack) {
        return FociContent.getFocus(stack);
    }

    public static ItemStack getFocusItem(ItemStack stack) {
        return FociContent.getFocusItem(stack);
    }

    public static int getFocusPotency(ItemStack stack) {
        return FociContent.getFocusPotency(stack);
    }

    public static int getFocusEnlarge(ItemStack stack) {
        var focus = getFocus(stack);
        // Reads upgrade id 3 from the mounted focus item; a wand with no focus gives 0.
        return focus == null ? 0 : focus.getUpgradeLevel(getFocusItem(stack), 3);
    }

    public static int getFocusTreasure(ItemStack stack) {
        var focus = getFocus(stack);
        // Same pattern as getFocusEnlarge, but for upgrade id 2, and again 0 when no focus is
        // mounted.
        return focus == null ? 0 : focus.getUpgradeLevel(getFocusItem(stack), 2);
    }
}
