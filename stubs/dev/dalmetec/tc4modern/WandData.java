// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.WandData (host API, not rebuilt): a wand's vis, kept in its custom
// data by aspect tag; its capacity comes from the rod (half as much again for a sceptre).
// WandItem is the host's wand: using it runs the mounted focus.
package dev.dalmetec.tc4modern;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.common.lib.vis.VisStorage;

public final class WandData {
    private WandData() {
    }

    public static boolean isWand(ItemStack stack) {
        return stack.getItem() instanceof WandItem;
    }

    public static int capacity(ItemStack stack) {
        int rod = WandParts.rod(stack).capacity();
        return WandParts.isSceptre(stack) ? rod * 3 / 2 : rod;
    }

    /** The vis of aspect kept in any stack's custom data (a wand's, or an amulet's). */
    public static int get(ItemStack stack, Aspect aspect) {
        return WandParts.data(stack).getInt(aspect.getTag());
    }

    /** Adds up to the capacity and returns what did not fit; with apply false nothing changes. */
    public static int add(ItemStack stack, Aspect aspect, int amount, boolean apply) {
        CompoundTag tag = WandParts.data(stack);
        int left = VisStorage.addRealVis(tag, aspect, amount, apply, capacity(stack));
        if (apply) {
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
        return left;
    }

    static void set(ItemStack stack, Aspect aspect, int amount) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(aspect.getTag(), amount));
    }

    public static class WandItem extends Item {
        public WandItem(Item.Properties properties) {
            super(properties);
        }

        @Override
        public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
            ItemStack wand = player.getItemInHand(hand);
            FociContent.Focus focus = FociContent.getFocus(wand);
            return focus != null && focus.onFocusRightClick(wand, level, player)
                    ? InteractionResultHolder.success(wand) : InteractionResultHolder.pass(wand);
        }
    }
}
