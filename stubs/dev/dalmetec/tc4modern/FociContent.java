// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.FociContent (host API, not rebuilt): wand foci. A wand keeps its
// mounted focus stack in the tc4modern:focus component, and a focus stack keeps its upgrade ids
// in tc4modern:focus_upgrades (an id taken twice counts as level 2).
package dev.dalmetec.tc4modern;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public final class FociContent {
    public static final DataComponentType<ItemStack> FOCUS = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
            TC4Modern.id("focus"), DataComponentType.<ItemStack>builder().build());
    public static final DataComponentType<List<Integer>> UPGRADES = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
            TC4Modern.id("focus_upgrades"), DataComponentType.<List<Integer>>builder().build());
    public static final Supplier<Focus> FIRE = TC4Modern.FOCUS_FIRE;

    public static final int POTENCY = 0;

    public record UpgradeType(int id, String name, AspectList aspects) {
        public ResourceLocation icon() {
            return TC4Modern.id("textures/foci/" + name + ".png");
        }
    }

    private static final Map<Integer, String> UPGRADE_NAMES = Map.of(0, "potency", 1, "frugal", 2, "treasure", 3, "enlarge");

    private FociContent() {
    }

    @Nullable
    public static UpgradeType upgradeType(int id) {
        String name = UPGRADE_NAMES.get(id);
        return name == null ? null : new UpgradeType(id, name, new AspectList());
    }

    @Nullable
    public static Focus getFocus(ItemStack wand) {
        return getFocusItem(wand).getItem() instanceof Focus focus ? focus : null;
    }

    public static ItemStack getFocusItem(ItemStack wand) {
        return wand.getOrDefault(FOCUS, ItemStack.EMPTY);
    }

    public static int getFocusPotency(ItemStack wand) {
        Focus focus = getFocus(wand);
        return focus == null ? 0 : focus.getUpgradeLevel(getFocusItem(wand), POTENCY);
    }

    /** True when the wand holds every amount of the cost; only then, and with apply, is it taken. */
    public static boolean consumeAllVis(ItemStack wand, Player player, AspectList cost, boolean apply) {
        for (Aspect aspect : cost.getAspects()) {
            if (WandData.get(wand, aspect) < cost.getAmount(aspect)) {
                return false;
            }
        }
        if (apply) {
            for (Aspect aspect : cost.getAspects()) {
                WandData.set(wand, aspect, WandData.get(wand, aspect) - cost.getAmount(aspect));
            }
        }
        return true;
    }

    public static class Focus extends Item {
        public Focus(Item.Properties properties) {
            super(properties);
        }

        public String getSortingHelperBase() {
            return "";
        }

        public int getFocusColor(ItemStack focus) {
            return 0xFFFFFF;
        }

        public String getDepthTexture(ItemStack focus) {
            return "";
        }

        public AspectList getVisCost(ItemStack focus) {
            return new AspectList();
        }

        public int getActivationCooldown(ItemStack focus) {
            return 0;
        }

        @Nullable
        public int[] getPossibleUpgradesByRank(ItemStack focus, int rank) {
            return null;
        }

        public boolean onFocusRightClick(ItemStack wand, Level level, Player player) {
            return false;
        }

        public int getUpgradeLevel(ItemStack focus, int id) {
            return (int) focus.getOrDefault(UPGRADES, List.<Integer>of()).stream().filter(u -> u == id).count();
        }

        public boolean isUpgradedWith(ItemStack focus, int id) {
            return getUpgradeLevel(focus, id) > 0;
        }
    }
}
