/*
 * Hooks two NeoForge events. Every 200 ticks, when research difficulty is -1, each Crystalwell in
 * a server player's inventory adds 1 to 4 points of a random primal aspect to that player's pool
 * and wears down by one, disappearing at max damage. Crafting a Primewell gives one primordial
 * pearl back, into the grid, the inventory or the ground.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.research.ResearchConfig;
import dev.drabetix.forbiddenreforged.compat.research.ResearchManager;

import java.util.ArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import thaumcraft.api.aspects.Aspect;

public final class ScribeWellEvents {
    /**
     * Parsed once; the item itself is looked up only at craft time, because the item registry must
     * be filled before the lookup can succeed.
     */
    private static final ResourceLocation PRIMORDIAL_PEARL_ID = ResourceLocation.parse(
            "tc4modern:primordial_pearl");

    private ScribeWellEvents() {
    }

    /**
     * Each call adds another pair of listeners, so it must run exactly once or refunds and aspect
     * gains would repeat.
     */
    public static void register() {
        NeoForge.EVENT_BUS.addListener(ScribeWellEvents::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(ScribeWellEvents::onItemCrafted);
    }

    private static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only server players and only difficulty -1; at 20 ticks per second, a period of 200
        // ticks means one pulse every 10 seconds.
        if (!(event.getEntity() instanceof ServerPlayer player)
                || ResearchConfig.difficulty() != -1
                || player.tickCount % 200 != 0) {
            return;
        }

        Inventory inventory = player.getInventory();
        ArrayList<Aspect> primals = Aspect.getPrimalAspects();
        // nextInt with a bound of zero would throw, so an empty primal list ends the pulse.
        if (primals.isEmpty()) {
            return;
        }

        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (!stack.is(FmItems.CRYSTALWELL.get())) {
                continue;
            }

            // Each Crystalwell rolls its own aspect and amount; nextInt(4) + 1 gives 1 to 4.
            Aspect aspect = primals.get(player.getRandom().nextInt(primals.size()));
            ResearchManager.addAspectPool(player, aspect, player.getRandom().nextInt(4) + 1);
            int nextDamage = stack.getDamageValue() + 1;
            // For example, max damage 100 and damage 99 give 100, which removes the stack; a
            // non-damageable stack has max damage 0, so it is removed on its first pulse.
            if (nextDamage >= stack.getMaxDamage()) {
                inventory.setItem(slot, ItemStack.EMPTY);
            } else {
                stack.setDamageValue(nextDamage);
            }
        }
    }

    /**
     * Refunds the primordial pearl consumed when a Primewell is crafted: back into the crafting
     * grid if a pearl stack is still there, otherwise into the player's inventory or dropped.
     */
    private static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)
                || player.level().isClientSide()
                || !event.getCrafting().is(FmItems.PRIMEWELL.get())) {
            return;
        }

        Item pearl = BuiltInRegistries.ITEM.get(PRIMORDIAL_PEARL_ID);
        // The item registry returns air for an unknown id, so air here means the pearl's mod is
        // not present.
        if (pearl == Items.AIR) {
            ForbiddenMagic.LOGGER.warn(
                    "Could not refund Primewell's primordial pearl: {} is not registered",
                    PRIMORDIAL_PEARL_ID
            );
            return;
        }

        Container matrix = event.getInventory();
        for (int slot = 0; slot < matrix.getContainerSize(); slot++) {
            ItemStack ingredient = matrix.getItem(slot);
            // The first pearl stack still in the grid grows by one; setItem is called again so the
            // container registers the change.
            if (ingredient.is(pearl)) {
                ingredient.grow(1);
                matrix.setItem(slot, ingredient);
                return;
            }
        }

        ItemStack returnedPearl = new ItemStack(pearl);
        // add lowers the stack's count by whatever the inventory accepted, so anything left over
        // is dropped at the player.
        player.getInventory().add(returnedPearl);
        if (!returnedPearl.isEmpty()) {
            player.drop(returnedPearl, false);
        }
    }
}
