/*
 * Registers a creative tab and builds its contents on demand. stacks() walks every entry in the
 * item register, skipping the plain mob crystal. It then adds one crystal tagged with each spawner
 * mob id, and finally a set of prebuilt wands. The list order is the order shown in the tab. Wands
 * whose rod or cap cannot be found are left out rather than failing the tab.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.wand.WandCap;
import dev.drabetix.forbiddenreforged.compat.wand.WandRegistry;
import dev.drabetix.forbiddenreforged.compat.wand.WandRod;
import dev.drabetix.forbiddenreforged.compat.wand.Wands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import thaumcraft.api.aspects.Aspect;

public final class FmCreativeTab {
    private static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "forbiddenmagic");

    public static final Supplier<CreativeModeTab> FORBIDDEN = TABS.register("forbidden", () ->
            CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.forbiddenmagic"))
                    .icon(() -> new ItemStack(FmItems.DIABOLIST_FORK.get()))
                    .displayItems((parameters, output) -> stacks().forEach(output::accept))
                    .build());

    private FmCreativeTab() {
    }

    public static void register(IEventBus modEventBus) {
        TABS.register(modEventBus);
    }

    public static List<ItemStack> stacks() {
        List<ItemStack> stacks = new ArrayList<>();
        for (DeferredHolder<Item, ? extends Item> holder : FmItems.ITEMS.getEntries()) {
            // The untagged crystal is dropped here because the loop below adds one tagged crystal
            // per mob id instead.
            if (holder.get() == FmItems.MOB_CRYSTAL.get()) {
                continue;
            }
            stacks.add(new ItemStack(holder.get()));
        }
        for (String mobId : FmSpawnerMobs.ids()) {
            ItemStack crystal = new ItemStack(FmItems.MOB_CRYSTAL.get());
            MobCrystalItem.setMob(crystal, mobId);
            stacks.add(crystal);
        }
        addCreativeWands(stacks);
        return stacks;
    }

    private static void addCreativeWands(List<ItemStack> stacks) {
        addWand(stacks, WandRegistry.CAP_THAUMIUM, "tainted");
        addWand(stacks, WandRegistry.CAP_THAUMIUM, "infernal");
        addWand(stacks, WandRegistry.CAP_VOID, "equivalent");

        WandCap orichalcum = WandRegistry.findCap("orichalcum");
        WandRod neutronium = WandRegistry.findRod("neutronium");
        WandRod neutroniumStaff = WandRegistry.findRod("neutronium_staff");
        // Orichalcum and neutronium come from name lookups that may return null, so each
        // combination is added only when both parts were found.
        if (orichalcum != null && neutronium != null) {
            stacks.add(Wands.create(orichalcum, neutronium, false));
        }
        if (orichalcum != null && neutroniumStaff != null) {
            stacks.add(Wands.create(orichalcum, neutroniumStaff, false));
        }

        WandRod profane = WandRegistry.findRod("profane");
        if (profane != null) {
            ItemStack filled = Wands.create(WandRegistry.CAP_IRON, profane, false);
            // Adds 5000 of every primal aspect so the profane wand appears in the tab already
            // filled.
            for (Aspect aspect : Aspect.getPrimalAspects()) {
                Wands.addVis(filled, aspect, 5000, true);
            }
            stacks.add(filled);
        }
    }

    /**
     * Adds a wand with the given cap and the rod found under rodTag, or adds nothing when no such
     * rod exists.
     */
    private static void addWand(List<ItemStack> stacks, WandCap cap, String rodTag) {
        WandRod rod = WandRegistry.findRod(rodTag);
        if (rod != null) {
            stacks.add(Wands.create(cap, rod, false));
        }
    }
}
