// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.WandParts (host API, not rebuilt): the cap and rod tables, and wands
// built from them. A wand keeps its parts in custom data under "cap", "rod" and "sceptre".
package dev.dalmetec.tc4modern;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import thaumcraft.api.aspects.Aspect;

public final class WandParts {
    public record Cap(String tag, float modifier, List<Aspect> aspects, float special, Supplier<Item> item, int cost) {
    }

    public record Rod(String tag, int capacity, Supplier<Item> item, int cost, Object update, boolean glow) {
    }

    public static final Map<String, Object> CAPS = new ConcurrentHashMap<>();
    public static final Map<String, Object> RODDEFS = new ConcurrentHashMap<>();

    static {
        CAPS.put("iron", new Cap("iron", 1.1F, List.of(), 1.1F, () -> net.minecraft.world.item.Items.IRON_NUGGET, 1));
        RODDEFS.put("wood", new Rod("wood", 25, () -> net.minecraft.world.item.Items.STICK, 1, null, false));
    }

    private WandParts() {
    }

    public static ItemStack make(Cap cap, Rod rod) {
        return build(cap, rod, false);
    }

    public static ItemStack sceptre(Cap cap, Rod rod) {
        return build(cap, rod, true);
    }

    private static ItemStack build(Cap cap, Rod rod, boolean sceptre) {
        ItemStack wand = new ItemStack(TC4Modern.WAND.get());
        CustomData.update(DataComponents.CUSTOM_DATA, wand, tag -> {
            tag.putString("cap", cap.tag());
            tag.putString("rod", rod.tag());
            tag.putBoolean("sceptre", sceptre);
        });
        return wand;
    }

    /** A copy of the stack's custom data. */
    static CompoundTag data(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    public static Cap cap(ItemStack stack) {
        return (Cap) CAPS.getOrDefault(data(stack).getString("cap"), CAPS.get("iron"));
    }

    public static Rod rod(ItemStack stack) {
        return (Rod) RODDEFS.getOrDefault(data(stack).getString("rod"), RODDEFS.get("wood"));
    }

    public static boolean isSceptre(ItemStack stack) {
        return data(stack).getBoolean("sceptre");
    }
}
