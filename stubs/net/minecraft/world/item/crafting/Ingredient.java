// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.crafting.Ingredient (host API, not rebuilt).
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(stack -> false);

    private final Predicate<ItemStack> matcher;

    private Ingredient(Predicate<ItemStack> matcher) { this.matcher = matcher; }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(stack -> Arrays.stream(items).anyMatch(item -> stack.is(item.asItem())));
    }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(stack -> stack.is(tag)); }

    /**
     * Rejects empty stacks even for EMPTY, which in the real class matches an empty stack.
     */
    @Override
    public boolean test(ItemStack stack) { return stack != null && !stack.isEmpty() && matcher.test(stack); }
}
