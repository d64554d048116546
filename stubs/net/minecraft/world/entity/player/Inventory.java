// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.player.Inventory (host API, not rebuilt).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 the hotbar), then 4 armor slots, then the offhand: 41 slots as in vanilla. */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(INVENTORY_SIZE, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    @Override
    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    private List<ItemStack> listFor(int slot) {
        if (slot < items.size()) {
            return items;
        }
        return slot < items.size() + armor.size() ? armor : offhand;
    }

    private int indexIn(int slot) {
        if (slot < items.size()) {
            return slot;
        }
        return slot < items.size() + armor.size() ? slot - items.size() : slot - items.size() - armor.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        if (slot < 0 || slot >= getContainerSize()) {
            return ItemStack.EMPTY;
        }
        return listFor(slot).get(indexIn(slot));
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // A slot past 40 throws IndexOutOfBoundsException here, where vanilla ignores it.
        listFor(slot).set(indexIn(slot), stack);
    }

    public ItemStack getSelected() {
        return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY;
    }

    /**
     * Merges into matching main-inventory stacks first, then fills empty main slots. The given
     * stack is shrunk by what was taken; true when some of it went in (all of it for creative players).
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        int before = stack.getCount();
        // Vanilla tops up the selected hotbar slot and then the offhand before scanning the main
        // slots; this stub goes left to right through the main slots only and never merges into
        // the offhand.
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack existing = items.get(i);
            if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
                int moved = Math.min(stack.getCount(), existing.getMaxStackSize() - existing.getCount());
                if (moved > 0) {
                    existing.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                items.set(i, stack.copyWithCount(moved));
                stack.shrink(moved);
            }
        }
        if (player.isCreative() && !stack.isEmpty()) {
            stack.setCount(0);
            return true;
        }
        return stack.getCount() < before;
    }
}
