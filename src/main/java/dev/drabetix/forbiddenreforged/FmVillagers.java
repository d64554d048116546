/*
 * Registers the heretic villager profession and fills its novice trade tier with offers for
 * emeralds, shards, vanilla items, a wand and a focus. register must run with the mod event bus,
 * so that the deferred profession exists before onTrades compares against HERETIC.get(). onTrades
 * itself is hooked to the game event bus. Each trade is a listing that builds a fresh
 * MerchantOffer from the villager's RandomSource, through randomCount and offer, whenever an offer
 * is requested.
 */
package dev.drabetix.forbiddenreforged;

import com.google.common.collect.ImmutableSet;

import dev.drabetix.forbiddenreforged.compat.registry.ModItems;
import dev.drabetix.forbiddenreforged.compat.wand.WandRegistry;
import dev.drabetix.forbiddenreforged.compat.wand.WandRod;
import dev.drabetix.forbiddenreforged.compat.wand.Wands;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import thaumcraft.api.aspects.Aspect;

/**
 * Profissao Heretic e suas trocas de nivel 1.
 */
public final class FmVillagers {

    private static final DeferredRegister<VillagerProfession> PROFESSIONS =
            DeferredRegister.create(Registries.VILLAGER_PROFESSION, "forbiddenmagic");

    /**
     * Both job-site predicates reject every POI, so no workstation is tied to this profession.
     * Both item sets are empty.
     */
    public static final DeferredHolder<VillagerProfession, VillagerProfession> HERETIC =
            PROFESSIONS.register("heretic", () -> new VillagerProfession("heretic",
                    poi -> false, poi -> false, ImmutableSet.of(), ImmutableSet.of(),
                    SoundEvents.VILLAGER_WORK_CLERIC));

    private FmVillagers() {}

    public static void register(IEventBus modEventBus) {
        PROFESSIONS.register(modEventBus);
        // The trades event is posted on the game bus, not the mod bus, so the listener is added
        // there.
        NeoForge.EVENT_BUS.addListener(FmVillagers::onTrades);
    }

    /**
     * The event fires once per profession. Only the heretic's level-1 list is extended, with nine
     * listings, or eight when lust is disabled.
     */
    private static void onTrades(VillagerTradesEvent event) {
        // Nivel 1 da Heretic: trocas de esmeraldas por shards e de shards por esmeraldas.
        if (event.getType() != HERETIC.get()) {
            return;
        }
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();
        List<VillagerTrades.ItemListing> novice = trades.get(1);
        // With no level-1 list there is nothing to extend, so the method stops.
        if (novice == null) {
            return;
        }
        novice.add(listing(r -> offer(Items.EMERALD, randomCount(r, 1, 2), null, 0,
                new ItemStack(FmItems.DEADLY_SHARDS.get("greed").get(), randomCount(r, 3, 4)), 7)));
        // The config is read when the event is handled. When lust is disabled, the lust shard
        // trade is never added to the pool.
        if (!FmConfig.lustDisabled()) {
            novice.add(listing(r -> offer(FmItems.DEADLY_SHARDS.get("lust").get(), randomCount(r, 2, 5), null, 0,
                    new ItemStack(Items.EMERALD), 7)));
        }
        novice.add(listing(r -> offer(FmItems.DEADLY_SHARDS.get("wrath").get(), randomCount(r, 4, 9), null, 0,
                new ItemStack(Items.EMERALD), 7)));
        novice.add(listing(r -> offer(FmItems.GLUTTONY_SHARD.get(), randomCount(r, 4, 9), null, 0,
                new ItemStack(Items.EMERALD), 7)));
        // Itens vanilla vendidos por esmeraldas.
        novice.add(listing(r -> offer(Items.EMERALD, randomCount(r, 1, 3), null, 0,
                new ItemStack(Items.SKELETON_SKULL), 7)));
        novice.add(listing(r -> offer(Items.EMERALD, randomCount(r, 4, 7), null, 0,
                new ItemStack(Items.GHAST_TEAR), 7)));
        novice.add(listing(r -> offer(Items.EMERALD, 1, null, 0,
                new ItemStack(Items.GLOWSTONE_DUST, randomCount(r, 8, 16)), 7)));
        // Wand Profane com caps de ferro e 5000 de vis em cada primal.
        novice.add(listing(r -> {
            // If no rod named profane is registered, the resolver returns null, and this listing
            // yields no offer for that call.
            WandRod profane = WandRegistry.findRod("profane");
            if (profane == null) {
                return null;
            }
            ItemStack wand = Wands.create(WandRegistry.CAP_IRON, profane, false);
            for (Aspect a : Aspect.getPrimalAspects()) {
                Wands.addVis(wand, a, 5000, true);
            }
            // Eight to twelve emeralds plus one stick buy the wand, with maxUses of 1.
            return offer(Items.EMERALD, randomCount(r, 8, 12), Items.STICK, 1, wand, 1);
        }));
        // Foco de fogo por esmeraldas e um diamante.
        novice.add(listing(r -> offer(Items.EMERALD, randomCount(r, 4, 8), Items.DIAMOND, 1,
                new ItemStack(ModItems.FOCUS_FIRE.get()), 1)));
    }

    /**
     * Both bounds are inclusive. For min 3 and max 4, nextInt(2) gives 0 or 1, so the count is 3
     * or 4. max must not be below min, or nextInt receives a non-positive bound.
     */
    private static int randomCount(net.minecraft.util.RandomSource random, int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /**
     * {@code ItemListing} que resolve a oferta a cada chamada, com o {@code RandomSource} recebido.
     */
    private static net.minecraft.world.entity.npc.VillagerTrades.ItemListing listing(
            java.util.function.Function<net.minecraft.util.RandomSource,
                    net.minecraft.world.item.trading.MerchantOffer> resolver) {
        // The trader argument is ignored. Only the random source reaches the resolver, so each
        // call can roll new counts.
        return (trader, random) -> resolver.apply(random);
    }

    private static net.minecraft.world.item.trading.MerchantOffer offer(
            net.minecraft.world.level.ItemLike costA, int countA, net.minecraft.world.level.ItemLike costB,
            int countB, net.minecraft.world.item.ItemStack result, int maxUses) {
        // Segundo custo e opcional.
        java.util.Optional<net.minecraft.world.item.trading.ItemCost> costBExtra =
                costB == null ? java.util.Optional.empty()
                        : java.util.Optional.of(new net.minecraft.world.item.trading.ItemCost(costB, countB));
        // The offer gives villager xp 0 and uses a price multiplier of 0.0. countB is unused when
        // costB is null.
        return new net.minecraft.world.item.trading.MerchantOffer(
                new net.minecraft.world.item.trading.ItemCost(costA, countA), costBExtra, result,
                maxUses, 0, 0.0F);
    }
}
