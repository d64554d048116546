/*
 * Applies enchantment and tool effects through four bus handlers covering block drops, entity
 * drops, experience drops and incoming damage. Each handler reads levels from the tool or the
 * main-hand item through FmEnchantments.level and leaves the odds and amounts to the public static
 * helpers, which take a RandomSource or rolls that are already drawn. Block drops are rewritten in
 * place on the event's ItemEntity list, while kill rewards are appended through addDrop. Handlers
 * and branches driven by enchantments return early when FmEnchantments.enabled() is false; the
 * silverfish, tool and wand branches check only their own conditions.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.damage.ModDamageTypes;
import dev.drabetix.forbiddenreforged.compat.item.tool.SpecialMining;
import dev.drabetix.forbiddenreforged.compat.wand.Wands;

import java.util.List;
import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

import thaumcraft.api.aspects.Aspect;

/**
 * Forbidden's enchantment drop/damage effects. Consuming, Corrupting and Cluster
 * act on block drops; Greedy, Educational and Wrath hook into entity drops,
 * experience and damage. The enchantment effects are gated on
 * {@link FmEnchantments#enabled}; skull axe, diabolist fork and wand effects are not.
 */
public final class FmEnchantmentEffects {
    /** Vanilla clutter Consuming destroys. */
    private static final Set<Item> GARBAGE = Set.of(
            Items.DIRT, Items.SAND, Items.GRAVEL, Items.COBBLESTONE, Items.NETHERRACK);

    /** Blocks whose drops Corrupting can turn into sin shards. */
    private static final TagKey<Block> INFUSED_STONES =
            TagKey.create(Registries.BLOCK, ForbiddenMagic.id("infused_stones"));

    /** Corrupting's pool: Lust only when it isn't disabled. */
    private static final List<String> SIN_POOL =
            List.of("wrath", "envy", "gluttony", "pride", "lust", "sloth", "greed");

    /**
     * Private constructor, since the class holds only static handlers and helpers.
     */
    private FmEnchantmentEffects() {}

    /**
     * Meant to run once; every call attaches the four listeners again, so each effect would apply
     * twice per event.
     */
    public static void register() {
        NeoForge.EVENT_BUS.addListener(FmEnchantmentEffects::onBlockDrops);
        NeoForge.EVENT_BUS.addListener(FmEnchantmentEffects::onLivingDrops);
        NeoForge.EVENT_BUS.addListener(FmEnchantmentEffects::onExperienceDrop);
        NeoForge.EVENT_BUS.addListener(FmEnchantmentEffects::onIncomingDamage);
    }

    // -- Pure decision seams --

    /** Consuming's target set: items that should never reach an inventory. */
    public static boolean isGarbage(ItemStack stack) {
        // Matches by item alone, ignoring count and components.
        return GARBAGE.contains(stack.getItem());
    }

    /** A uniform draw over Corrupting's sin pool, skipping Lust while it is disabled. */
    public static ItemStack sinShard(RandomSource random) {
        // Rejection sampling: a Lust draw made while Lust is disabled is discarded and drawn
        // again, so each of the other six comes up 1 in 6; with Lust enabled each of the seven is
        // 1 in 7.
        String vice;
        do {
            vice = SIN_POOL.get(random.nextInt(SIN_POOL.size()));
        } while (vice.equals("lust") && FmConfig.lustDisabled());
        // Gluttony has its own item, outside the Deadly Shard set
        if (vice.equals("gluttony")) {
            return new ItemStack(FmItems.GLUTTONY_SHARD.get());
        }
        // Every name other than gluttony indexes DEADLY_SHARDS directly.
        return new ItemStack(FmItems.DEADLY_SHARDS.get(vice).get());
    }

    /** Corrupting's proc: 1-in-3. */
    public static boolean corruptRoll(RandomSource random) {
        // Only one of the three values matches: 1 in 3 per drop.
        return random.nextInt(3) == 1;
    }

    /**
     * Greedy's terms: a villager yields an emerald; anything else yields an
     * emerald fragment on a roll below 3, otherwise nothing.
     */
    public static ItemStack greedyDrop(boolean villager, int roll) {
        // A villager yields an emerald whatever the roll.
        if (villager) {
            return new ItemStack(Items.EMERALD);
        }
        // With the roll from nextInt(35), rolls 0 to 2 win, which is 3 in 35; EMPTY tells the
        // caller to add nothing.
        return roll < 3 ? new ItemStack(FmItems.EMERALD_FRAGMENT.get()) : ItemStack.EMPTY;
    }

    /** Educational's formula: {@code old + old * 3 * level}. */
    public static int educationalExperience(int original, int level) {
        // The original is multiplied by (1 + 3 × level): 10 experience at level 2 becomes 10 + 60
        // = 70.
        return original + 3 * original * level;
    }

    /** Wrath's damage bonus: 1.25 per level on every hit. */
    public static float wrathDamage(int level) {
        // Level 2 adds 2.5 damage per hit.
        return 1.25F * level;
    }

    /** Cluster's chance: 0.2 base plus 0.075 per level. */
    public static float clusterChance(int level) {
        // Level 1 gives 0.275, level 3 gives 0.425.
        return 0.2F + 0.075F * level;
    }

    // -- Mining payoffs --

    private static void onBlockDrops(BlockDropsEvent event) {
        // The whole handler is off while enchantments are disabled.
        if (!FmEnchantments.enabled()) {
            return;
        }
        Entity breaker = event.getBreaker();
        // Only real players; automated breakers are excluded.
        if (!(breaker instanceof ServerPlayer player) || breaker instanceof FakePlayer) {
            return;
        }
        ItemStack tool = event.getTool();
        // Consuming acts first, so garbage it removes is never clustered or corrupted.
        int consuming = FmEnchantments.level(player.level().registryAccess(), tool, FmEnchantments.CONSUMING);
        if (consuming > 0) {
            // Any level removes every matching drop entity from the list.
            event.getDrops().removeIf(drop -> isGarbage(drop.getItem()));
        }
        int cluster = FmEnchantments.level(player.level().registryAccess(), tool, FmEnchantments.CLUSTER);
        // Cluster does nothing when the tool also carries Fortune.
        if (cluster > 0
                && FmEnchantments.level(player.level().registryAccess(), tool, Enchantments.FORTUNE) == 0) {
            // SpecialMining decides, at the cluster chance, what each drop becomes.
            RandomSource random = event.getLevel().getRandom();
            float chance = clusterChance(cluster);
            for (ItemEntity drop : event.getDrops()) {
                // Each drop's item is replaced by SpecialMining.find's result for the broken
                // state, that drop and the cluster chance.
                drop.setItem(SpecialMining.find(event.getState(), drop.getItem(), chance, random));
            }
        }
        int corrupting = FmEnchantments.level(player.level().registryAccess(), tool, FmEnchantments.CORRUPTING);
        // Needs the broken block in the infused_stones tag; running after Cluster, Corrupting sees
        // Cluster's output.
        if (corrupting > 0 && event.getState().is(INFUSED_STONES)) {
            RandomSource random = event.getLevel().getRandom();
            for (ItemEntity drop : event.getDrops()) {
                ItemStack stack = drop.getItem();
                // any item from the tc4modern namespace
                if (corruptRoll(random) && BuiltInRegistries.ITEM.getKey(stack.getItem())
                        .getNamespace().equals("tc4modern")) {
                    // copyWithCount keeps the stack size, so a stack of 2 becomes 2 shards.
                    drop.setItem(sinShard(random).copyWithCount(stack.getCount()));
                }
            }
        }
    }

    // -- Kill payoffs --

    /** Windswept Hills shifts the silverfish-emerald odds off the base table. */
    public static boolean silverfishEmeraldRoll(boolean windsweptHills, int roll, int looting) {
        return roll <= (windsweptHills ? 2 + looting * 2 : 1 + looting * 3);
    }

    /** Shared skull-axe table: a roll at or under base plus per-Looting bonus earns the head. */
    public static boolean skullAxeRoll(int roll, int looting, int baseChance, int lootingMultiplier) {
        return roll <= baseChance + looting * lootingMultiplier;
    }

    private static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity victim = event.getEntity();
        // Registry ids are compared against vanilla ids below.
        ResourceLocation victimType = BuiltInRegistries.ENTITY_TYPE.getKey(victim.getType());
        // A silverfish recently hit by a player may drop an emerald fragment; the odds
        // differ in Windswept Hills, where fake players count too.
        if (FmConfig.silverfishEmeralds() && event.isRecentlyHit()
                && victimType.equals(ResourceLocation.withDefaultNamespace("silverfish"))) {
            // This payout runs before the real-player check below and ignores
            // FmEnchantments.enabled; only the config flag and a recent hit gate it.
            Entity killer = event.getSource().getEntity();
            if (killer instanceof ServerPlayer player) {
                boolean windsweptHills = victim.level().getBiome(victim.blockPosition())
                        .is(ResourceKey.create(Registries.BIOME,
                                ResourceLocation.withDefaultNamespace("windswept_hills")));
                // FakePlayer is a ServerPlayer, so automated kills qualify only inside Windswept
                // Hills.
                if (windsweptHills || !(killer instanceof FakePlayer)) {
                    int looting = FmEnchantments.level(player.level().registryAccess(),
                            player.getMainHandItem(), Enchantments.LOOTING);
                    // The biome sets both the die size and the threshold used by
                    // silverfishEmeraldRoll.
                    int bound = windsweptHills ? 30 : 70;
                    int roll = victim.getRandom().nextInt(bound);
                    if (silverfishEmeraldRoll(windsweptHills, roll, looting)) {
                        addDrop(event, new ItemStack(FmItems.EMERALD_FRAGMENT.get()));
                    }
                }
            }
        }
        // Every remaining reward needs a real player who recently hit the victim.
        Entity attacker = event.getSource().getEntity();
        if (!(attacker instanceof ServerPlayer player) || attacker instanceof FakePlayer
                || !event.isRecentlyHit()) {
            return;
        }
        // Only Greedy follows the global enchantment flag; the skull axe and fork below do not.
        if (FmEnchantments.enabled()) {
            greedyDrops(event, player);
        }
        ItemStack weapon = player.getMainHandItem();
        // Checked independently of Greedy, so both can pay out on one kill.
        if (weapon.is(FmItems.SKULL_AXE.get())) {
            skullAxeDrops(event, player, weapon);
        }
        if (weapon.is(FmItems.DIABOLIST_FORK.get())) {
            // Only types FmSpawnerMobs.canImprint accepts can be imprinted.
            if (FmSpawnerMobs.canImprint(event.getEntity().getType())) {
                // the slain kind fills the first blank crystal in the inventory
                String id = BuiltInRegistries.ENTITY_TYPE.getKey(event.getEntity().getType()).toString();
                // Scans the inventory in slot order; break stops at the first blank crystal, so
                // one kill imprints at most one crystal.
                for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
                    ItemStack candidate = player.getInventory().getItem(slot);
                    if (candidate.is(FmItems.MOB_CRYSTAL.get())
                            && MobCrystalItem.mob(candidate) == null) {
                        MobCrystalItem.setMob(candidate, id);
                        break;
                    }
                }
            }
        }
    }

    /** Skull axe: heads from skeletons, zombies, creepers and players; Looting raises the odds. */
    private static void skullAxeDrops(LivingDropsEvent event, ServerPlayer player, ItemStack weapon) {
        LivingEntity victim = event.getEntity();
        ResourceLocation type = BuiltInRegistries.ENTITY_TYPE.getKey(victim.getType());
        // Looting on the axe itself raises the odds of each head.
        int looting = FmEnchantments.level(player.level().registryAccess(), weapon, Enchantments.LOOTING);
        // Wither skeletons share the skeleton odds: at Looting 0, rolls 0 to 3 of nextInt(26) win,
        // 4 in 26.
        if (type.equals(ResourceLocation.withDefaultNamespace("skeleton"))
                || type.equals(ResourceLocation.withDefaultNamespace("wither_skeleton"))) {
            if (skullAxeRoll(victim.getRandom().nextInt(26), looting, 3, 1)) {
                addDrop(event, new ItemStack(type.equals(ResourceLocation.withDefaultNamespace("wither_skeleton"))
                        ? Items.WITHER_SKELETON_SKULL : Items.SKELETON_SKULL));
            }
        } else if (type.equals(ResourceLocation.withDefaultNamespace("zombie"))) {
            if (skullAxeRoll(victim.getRandom().nextInt(26), looting, 2, 2)) {
                addDrop(event, new ItemStack(Items.ZOMBIE_HEAD));
            }
        } else if (type.equals(ResourceLocation.withDefaultNamespace("creeper"))) {
            if (skullAxeRoll(victim.getRandom().nextInt(26), looting, 2, 2)) {
                addDrop(event, new ItemStack(Items.CREEPER_HEAD));
            }
        } else if (victim instanceof Player target) {
            // Player victims draw from nextInt(11); at Looting 0, rolls 0 and 1 win, 2 in 11.
            if (skullAxeRoll(victim.getRandom().nextInt(11), looting, 1, 1)) {
                ItemStack head = new ItemStack(Items.PLAYER_HEAD);
                // The victim's game profile makes the head show that player.
                head.set(DataComponents.PROFILE, new ResolvableProfile(target.getGameProfile()));
                addDrop(event, head);
            }
        }
    }

    /** Greedy: an emerald off villagers, a 3-in-35 emerald fragment off hostiles; no effect with Looting. */
    private static void greedyDrops(LivingDropsEvent event, ServerPlayer player) {
        if (!FmConfig.greedyEnchantmentEnabled()) {
            return;
        }
        ItemStack weapon = player.getMainHandItem();
        // Any positive level enables it; higher levels change nothing.
        if (FmEnchantments.level(player.level().registryAccess(), weapon, FmEnchantments.GREEDY) <= 0) {
            return;
        }
        // No effect alongside Looting.
        if (FmEnchantments.level(player.level().registryAccess(), weapon, Enchantments.LOOTING) > 0) {
            return;
        }
        // A villager counts as a villager even if it were also an Enemy; the roll below is drawn
        // for villagers too but is ignored.
        boolean villager = event.getEntity() instanceof Villager;
        boolean hostile = event.getEntity() instanceof Enemy;
        if (!villager && !hostile) {
            return;
        }
        ItemStack drop = greedyDrop(villager, player.getRandom().nextInt(35));
        if (!drop.isEmpty()) {
            addDrop(event, drop);
        }
    }

    /** Educational: raise the dropped experience by three times the original per level. */
    private static void onExperienceDrop(LivingExperienceDropEvent event) {
        if (!FmEnchantments.enabled()) {
            return;
        }
        // Only experience from kills credited to a server player is changed.
        if (!(event.getAttackingPlayer() instanceof ServerPlayer player)) {
            return;
        }
        ItemStack weapon = player.getMainHandItem();
        int level = FmEnchantments.level(player.level().registryAccess(), weapon, FmEnchantments.EDUCATIONAL);
        if (level <= 0) {
            return;
        }
        // No effect alongside Looting.
        if (FmEnchantments.level(player.level().registryAccess(), weapon, Enchantments.LOOTING) > 0) {
            return;
        }
        // The value is computed from the original amount, so it replaces any change an earlier
        // handler made to the dropped experience.
        event.setDroppedExperience(educationalExperience(event.getOriginalExperience(), level));
    }

    /**
     * Damage taken by a player feeds the collar and the held wand's fire and taint
     * effects; Wrath adds its flat bonus to every hit the wrathful player deals.
     */
    private static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // Runs for every damaged player on the server, regardless of the enchantment flag.
        if (event.getEntity() instanceof Player wearer && !wearer.level().isClientSide()) {
            // The collar receives the incoming amount, before any change below, and the credited
            // attacker.
            FmToolEvents.collarDamage(wearer, event.getAmount(), event.getSource().getEntity());
            ItemStack held = wearer.getMainHandItem();
            if (Wands.isWand(held)) {
                boolean fireOrWither = event.getSource().is(DamageTypeTags.IS_FIRE)
                        || event.getSource().is(DamageTypes.WITHER);
                if (FmToolEvents.cancelsInfernalDamage(held, fireOrWither)) {
                    // Cancelling returns at once, so neither the taint effect nor a Wrath bonus
                    // applies to that hit.
                    event.setCanceled(true);
                    return;
                }
                boolean taint = event.getSource().is(ModDamageTypes.TAINT);
                if (FmToolEvents.restoresTaintedVis(held, taint)) {
                    // Adds one vis for each entry in the rolled list.
                    for (Aspect aspect : FmToolEvents.taintedVisRolls(wearer.getRandom())) {
                        Wands.addVis(held, aspect, 1, true);
                    }
                }
            }
        }
        // Everything below is Wrath, which follows the global enchantment flag.
        if (!FmEnchantments.enabled()) {
            return;
        }
        Entity attacker = event.getSource().getEntity();
        if (!(attacker instanceof ServerPlayer player) || attacker instanceof FakePlayer) {
            return;
        }
        // The level comes from the attacker's main hand, whatever the victim is.
        int level = FmEnchantments.level(player.level().registryAccess(), player.getMainHandItem(), FmEnchantments.WRATH);
        if (level > 0) {
            // A flat addition: a 6-damage hit with Wrath II becomes 8.5.
            event.setAmount(event.getAmount() + wrathDamage(level));
        }
    }

    private static void addDrop(LivingDropsEvent event, ItemStack stack) {
        LivingEntity entity = event.getEntity();
        // Spawns at the victim's position with the stack as given.
        ItemEntity drop = new ItemEntity(entity.level(), entity.getX(), entity.getY(), entity.getZ(), stack);
        // Same 10-tick pickup delay as the other drops.
        drop.setPickUpDelay(10);
        event.getDrops().add(drop);
    }
}
