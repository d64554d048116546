/*
 * Posts NeoForge events directly to check the mod's enchantment handlers. Wrath and educational on
 * the held item change incoming damage and dropped experience, and corrupting and cluster rewrite
 * block drops. Enchantment holders come from the level's registry, which Game.level fills with the
 * mod's data. Every tool is a plain stick, since the handlers read only the enchantments
 * component.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import dev.dalmetec.tc4modern.TC4Modern;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;
import org.junit.jupiter.api.Test;

class EnchantmentEffectsTest {
    @Test
    void wrathAddsToEachHitAndEducationMultipliesExperience() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        Zombie zombie = EntityType.ZOMBIE.create(level);
        // Holders come from the level's own registry, so they are the same ones the handlers find
        // on the stack.
        var enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Map<Holder<Enchantment>, Integer> levels = Map.of(enchantments.getOrThrow(FmEnchantments.WRATH), 2,
                enchantments.getOrThrow(FmEnchantments.EDUCATIONAL), 2);
        ItemStack sword = new ItemStack(Items.STICK);
        player.setItemInHand(InteractionHand.MAIN_HAND, sword);

        // Baseline with no enchantments: damage stays at 6.0 and experience stays at 10.
        LivingIncomingDamageEvent plain = new LivingIncomingDamageEvent(zombie, level.damageSources().source(DamageTypes.IN_FIRE, player), 6.0F);
        assertEquals(6.0F, NeoForge.EVENT_BUS.post(plain).getAmount());
        assertEquals(10, NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(zombie, player, 10)).getDroppedExperience());

        sword.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(levels));
        LivingIncomingDamageEvent hit = new LivingIncomingDamageEvent(zombie, level.damageSources().source(DamageTypes.IN_FIRE, player), 6.0F);
        // With wrath and educational both at level 2, the hit rises from 6.0 to 8.5 and experience
        // from 10 to 70.
        assertEquals(8.5F, NeoForge.EVENT_BUS.post(hit).getAmount());
        assertEquals(70, NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(zombie, player, 10)).getDroppedExperience());
    }

    /** Forty drops of dropped from breaking block with tool, as the drops event leaves them. */
    private static List<ItemStack> mine(ServerLevel level, ServerPlayer player, Block block, ItemStack tool, Item dropped) {
        // Forty copies give the handlers many drops to work on. The asserts below expect converted
        // and unchanged stacks among them.
        List<ItemEntity> drops = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            drops.add(new ItemEntity(level, 0, 64, 0, new ItemStack(dropped)));
        }
        // The null argument is the block entity. Handlers change the drops list in place, which is
        // why it is read only after the post.
        NeoForge.EVENT_BUS.post(new BlockDropsEvent(level, BlockPos.ZERO, block.defaultBlockState(), null, drops, player, tool));
        return drops.stream().map(ItemEntity::getItem).toList();
    }

    @Test
    void corruptingTurnsInfusedStoneDropsIntoShardsAndClusterTurnsRawIronIntoClusters() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        var enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        ItemStack corrupting = new ItemStack(Items.STICK);
        corrupting.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(enchantments.getOrThrow(FmEnchantments.CORRUPTING), 1)));
        Block stone = BuiltInRegistries.BLOCK.get(TC4Modern.id("fire_infused_stone"));
        List<ItemStack> corrupted = mine(level, player, stone, corrupting, stone.asItem());
        // Corrupting turns some fire-infused stone drops into the gluttony shard or one of the
        // deadly shards.
        assertTrue(corrupted.stream().anyMatch(drop -> drop.is(FmItems.GLUTTONY_SHARD.get()) || FmItems.DEADLY_SHARDS.values().stream().anyMatch(shard -> drop.is(shard.get()))));
        // Other drops stay as the stone itself.
        assertTrue(corrupted.stream().anyMatch(drop -> drop.is(stone.asItem())));
        Block ore = BuiltInRegistries.BLOCK.get(TC4Modern.id("cinnabar_ore"));
        // Cinnabar ore is untouched: all forty drops stay as the ore.
        assertTrue(mine(level, player, ore, corrupting, ore.asItem()).stream().allMatch(drop -> drop.is(ore.asItem())));

        ItemStack cluster = new ItemStack(Items.STICK);
        cluster.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(enchantments.getOrThrow(FmEnchantments.CLUSTER), 1)));
        Item ironCluster = BuiltInRegistries.ITEM.get(TC4Modern.id("iron_cluster"));
        List<ItemStack> clustered = mine(level, player, Blocks.IRON_ORE, cluster, Items.RAW_IRON);
        // Cluster on iron ore turns some raw iron into iron clusters and leaves the rest as raw
        // iron.
        assertTrue(clustered.stream().anyMatch(drop -> drop.is(ironCluster)) && clustered.stream().anyMatch(drop -> drop.is(Items.RAW_IRON)));
        // Adding Fortune 1 alongside cluster stops the conversion entirely, and every drop stays
        // raw iron.
        cluster.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(enchantments.getOrThrow(FmEnchantments.CLUSTER), 1,
                enchantments.getOrThrow(Enchantments.FORTUNE), 1)));
        assertTrue(mine(level, player, Blocks.IRON_ORE, cluster, Items.RAW_IRON).stream().allMatch(drop -> drop.is(Items.RAW_IRON)));
    }
}
