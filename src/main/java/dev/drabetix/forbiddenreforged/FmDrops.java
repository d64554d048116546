/*
 * Awards sin shards for Nether activity through four NeoForge handlers that register() attaches to
 * the global event bus. Player kills go through onLivingDrops. It checks the dimension and the
 * killer, then combines the pure roll predicates with bonuses read from the player's main-hand
 * item (enchantment levels, sword damage, wand focus values) and appends item entities to the
 * event's drop list. Other deaths can yield Sloth. Eating food spawns a Gluttony shard beside the
 * player, Fortune on Nether quartz ore adds a Greed shard, and freshly spawned Zombified Piglins
 * may be armed with the Envy shard that onLivingDrops later pays out. The public roll and count
 * methods take random numbers that are already drawn, so the odds can be checked without a world.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.wand.Wands;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.level.BlockDropsEvent;

/**
 * Deadly Shard and Gluttony shard drops in the Nether.
 *
 * Wrath/Pride/Greed/Sloth come from Nether deaths; Envy from a Zombified Piglin
 * that carries the Envy shard; Gluttony from eating food; Quartz Greed from
 * breaking Nether quartz ore with Fortune.
 */
public final class FmDrops {
    /**
     * Private constructor, since the class holds only static handlers and helpers.
     */
    private FmDrops() {}

    /**
     * Meant to run once during mod setup; each addListener call subscribes the handler again, so a
     * second call would run every roll twice per event.
     */
    public static void register() {
        NeoForge.EVENT_BUS.addListener(FmDrops::onLivingDrops);
        NeoForge.EVENT_BUS.addListener(FmDrops::onFoodFinished);
        NeoForge.EVENT_BUS.addListener(FmDrops::onQuartzOreDrops);
        NeoForge.EVENT_BUS.addListener(FmDrops::onEntityJoinLevel);
    }

    /** Wrath fires when the roll is at most {@code bonus}. */
    public static boolean rollWrath(int bonus, int roll) {
        // onLivingDrops draws the roll from nextInt(61), so the bare-hand bonus of 2 wins on rolls
        // 0, 1 and 2, which is 3 chances in 61; a bonus of 60 or more fires on every roll.
        return roll <= bonus;
    }

    /** Pride: 2 base shards, plus the roll. */
    public static int prideCount(int looting, int roll) {
        // With the roll drawn from nextInt(1 + looting) in onLivingDrops, the count spans 2 to 2 +
        // looting; Looting III gives 2 to 5 shards.
        return 2 + roll;
    }

    /** Sloth: fires on rolls below 4. */
    public static boolean rollSloth(int roll) {
        // The roll comes from nextInt(30), so rolls 0 to 3 win: 4 chances in 30.
        return roll < 4;
    }

    /** Sloth: 1 base shard, plus the roll. */
    public static int slothCount(int roll) {
        // The roll comes from nextInt(3), giving 1 to 3 shards.
        return 1 + roll;
    }

    /** Greed: needs a positive {@code greed} bonus and fires when the roll is at most it. */
    public static boolean rollGreed(int greed, int roll) {
        // A greed of zero never fires, even on roll 0. Example: Looting II with no focus treasure
        // wins on rolls 0 to 2 of nextInt(20), which is 3 in 20.
        return greed > 0 && roll <= greed;
    }

    /** Gluttony: fires on rolls below 2. */
    public static boolean rollGluttony(int roll) {
        // Against nextInt(10), rolls 0 and 1 win: one chance in five per finished food.
        return roll < 2;
    }

    /** Quartz Greed: needs Fortune and fires when the roll is at most its level. */
    public static boolean rollQuartzGreed(int fortune, int roll) {
        // Fortune III against nextInt(60) wins on rolls 0 to 3, which is 4 in 60.
        return fortune > 0 && roll <= fortune;
    }

    /** Envy: fires on a roll of exactly 1. */
    public static boolean rollEnvy(int roll) {
        // Against nextInt(175), only one value matches: 1 in 175 spawns.
        return roll == 1;
    }

    /**
     * Attack damage of a held sword: 1 plus its main-hand attack-damage modifiers;
     * 0 for an empty hand or anything that isn't a sword.
     */
    public static int heldWrathDamage(ItemStack held) {
        // These checks come first, so a non-sword adds nothing here even if it carries
        // attack-damage modifiers.
        if (held.isEmpty() || !held.is(ItemTags.SWORDS)) {
            return 0;
        }
        // Reads only the stack's attribute-modifier component, defaulting to none. It sums the
        // amounts of attack-damage entries whose slot group includes the main hand, so modifiers
        // for other slots are left out.
        double modifier = held.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY)
                .modifiers().stream()
                .filter(entry -> entry.attribute().is(Attributes.ATTACK_DAMAGE))
                .filter(entry -> entry.slot().test(EquipmentSlot.MAINHAND))
                .mapToDouble(entry -> entry.modifier().amount())
                .sum();
        // 1.0 is added before the int cast truncates, so a sum of 5.5 gives 6 and an empty
        // component gives 1.
        return (int) (1.0 + modifier);
    }

    public static boolean wrathEligible(LivingEntity entity) {
        // Only Enemy implementors roll Wrath, Pride and Greed; for any other mob a player kill can
        // pay out Envy only.
        return entity instanceof Enemy;
    }

    public static ItemStack wrathShardStack() {
        // Builds a new one-item Wrath shard stack on each call.
        return new ItemStack(FmItems.DEADLY_SHARDS.get("wrath").get());
    }

    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();
        // Only Nether deaths drop shards.
        if (entity.level().dimension() != Level.NETHER) {
            return;
        }
        // getEntity is the credited cause rather than the direct one, so an arrow's shooter counts
        // as the attacker.
        DamageSource source = event.getSource();
        Entity attacker = source.getEntity();
        // FakePlayer extends ServerPlayer, so it has to be excluded separately for only real,
        // recently hitting players to count.
        boolean playerKill = event.isRecentlyHit()
                && attacker instanceof ServerPlayer
                && !(attacker instanceof FakePlayer);
        if (!playerKill) {
            // Deaths not caused by a real player may drop Sloth.
            if (rollSloth(entity.getRandom().nextInt(30))) {
                // The count uses a second random draw, made only after the chance succeeds.
                addDrop(event, FmItems.DEADLY_SHARDS.get("sloth").get(), slothCount(entity.getRandom().nextInt(3)));
            }
            // Returning here means deaths without a player kill never reach the Envy payout below.
            return;
        }
        // playerKill already established that the attacker is a ServerPlayer.
        ServerPlayer player = (ServerPlayer) attacker;
        if (wrathEligible(entity)) {
            ItemStack held = player.getMainHandItem();
            // Wrath: the player's bonus against a 61-sided die.
            int wrath = wrathBonus(player, entity);
            if (rollWrath(wrath, entity.getRandom().nextInt(61))) {
                addDrop(event, FmItems.DEADLY_SHARDS.get("wrath").get(), 1);
            }
            // Pride: bosses only, counts growing with Looting.
            if (isBoss(entity)) {
                // Looting is read from the same main-hand stack captured above.
                int looting = enchant(player, held, Enchantments.LOOTING);
                // Every boss kill adds Pride; no chance roll gates it.
                addDrop(event, FmItems.DEADLY_SHARDS.get("pride").get(),
                        prideCount(looting, entity.getRandom().nextInt(1 + looting)));
            }
            // Greed: Looting plus the wand focus's treasure level, against a 20-sided die.
            int greed = enchant(player, held, Enchantments.LOOTING) + Wands.getFocusTreasure(held);
            if (rollGreed(greed, entity.getRandom().nextInt(20))) {
                addDrop(event, FmItems.DEADLY_SHARDS.get("greed").get(), 1);
            }
        }
        // Envy: a Zombified Piglin holding the Envy shard drops one.
        if (entity instanceof ZombifiedPiglin piglin
                && piglin.getMainHandItem().is(FmItems.DEADLY_SHARDS.get("envy").get())) {
            addDrop(event, FmItems.DEADLY_SHARDS.get("envy").get(), 1);
        }
    }

    private static void onFoodFinished(LivingEntityUseItemEvent.Finish event) {
        // Non-players, the client side and other dimensions stop here, so the shard is spawned
        // once, on the server.
        if (!(event.getEntity() instanceof Player player) || player.level().isClientSide()
                || player.level().dimension() != Level.NETHER) {
            return;
        }
        ItemStack consumed = event.getItem();
        // Only food counts, and never the Gluttony shard itself.
        if (consumed.get(DataComponents.FOOD) == null || consumed.is(FmItems.GLUTTONY_SHARD.get())) {
            return;
        }
        // A single draw decides the chance; the draws below only set the drop's motion.
        if (!rollGluttony(player.getRandom().nextInt(10))) {
            return;
        }
        RandomSource random = player.getRandom();
        // The shard is spawned into the world at the player's position instead of being put into
        // the inventory.
        ItemEntity drop = new ItemEntity(player.level(), player.getX(), player.getY(), player.getZ(),
                new ItemStack(FmItems.GLUTTONY_SHARD.get()));
        // 10 ticks before the shard can be picked up.
        drop.setPickUpDelay(10);
        // Each horizontal component is the difference of two floats in [0,1) times 0.1, so it
        // falls within ±0.1 and clusters near 0; the vertical push is 0 to 0.05 upward.
        drop.setDeltaMovement(
                ((random.nextFloat() - random.nextFloat()) * 0.1F),
                random.nextFloat() * 0.05F,
                ((random.nextFloat() - random.nextFloat()) * 0.1F));
        player.level().addFreshEntity(drop);
    }

    /** Quartz Greed: a chance Greed shard off breaking Nether quartz ore in the Nether. */
    private static void onQuartzOreDrops(BlockDropsEvent event) {
        // Requires the Nether, the quartz ore block and a Player breaker; a break with no breaker,
        // or a non-player breaker, gives nothing.
        if (event.getLevel().dimension() != Level.NETHER
                || !event.getState().is(Blocks.NETHER_QUARTZ_ORE)
                || !(event.getBreaker() instanceof Player player)) {
            return;
        }
        // Fortune is read from the tool that broke the block, not from the player's current hand.
        int fortune = enchant(player, event.getTool(), Enchantments.FORTUNE);
        if (!rollQuartzGreed(fortune, event.getLevel().getRandom().nextInt(60))) {
            return;
        }
        BlockPos pos = event.getPos();
        // Centred in the broken block and added to the event's drop list, so it spawns along with
        // the ore's own drops.
        ItemEntity drop = new ItemEntity(event.getLevel(),
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                new ItemStack(FmItems.DEADLY_SHARDS.get("greed").get()));
        drop.setPickUpDelay(10);
        event.getDrops().add(drop);
    }

    /** Envy: a newly spawned Nether Zombified Piglin sometimes holds the Envy shard in its main hand. */
    private static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Skips the client, entities loaded from saved chunks (so a reloaded piglin is not
        // rerolled), other dimensions and every type but Zombified Piglin.
        if (event.getLevel().isClientSide() || event.loadedFromDisk()
                || event.getLevel().dimension() != Level.NETHER
                || !(event.getEntity() instanceof ZombifiedPiglin piglin)) {
            return;
        }
        if (rollEnvy(piglin.getRandom().nextInt(175))) {
            // Replaces whatever the piglin held in its main hand.
            piglin.setItemSlot(EquipmentSlot.MAINHAND,
                    new ItemStack(FmItems.DEADLY_SHARDS.get("envy").get()));
        }
    }

    private static boolean isBoss(LivingEntity entity) {
        // The vanilla Wither and Ender Dragon, plus any type that FmSpawnerMobs.isBoss accepts.
        return entity instanceof WitherBoss
                || entity instanceof EnderDragon
                || FmSpawnerMobs.isBoss(entity.getType());
    }

    /**
     * The Wrath bonus: base 2, plus the held sword's damage, its enchantments (fire
     * enchantments only against targets that aren't fire immune), target-specific
     * enchantments, and the wand focus's potency.
     */
    private static int wrathBonus(ServerPlayer player, LivingEntity target) {
        ItemStack held = player.getMainHandItem();
        // Base 2 applies even bare-handed.
        int wrath = 2;
        if (held.isEmpty()) {
            // An empty hand returns before any enchantment or wand lookup.
            return wrath;
        }
        // Enchantments below count on any held item; only heldWrathDamage is limited to swords.
        // Example: Sharpness V on a sword whose modifiers sum to 7 gives 2 + 8 + 5 = 15, winning
        // on rolls 0 to 15 of 61.
        wrath += heldWrathDamage(held);
        wrath += enchant(player, held, Enchantments.SHARPNESS);
        wrath += enchant(player, held, Enchantments.POWER);
        // Fire Aspect and Flame count only against targets that are not fire immune.
        if (!target.fireImmune()) {
            wrath += enchant(player, held, Enchantments.FIRE_ASPECT);
            wrath += enchant(player, held, Enchantments.FLAME);
        }
        // Smite and Bane of Arthropods count only against types in the vanilla tags for those
        // enchantments.
        if (isTagged(target.getType(), EntityTypeTags.SENSITIVE_TO_SMITE)) {
            wrath += enchant(player, held, Enchantments.SMITE);
        }
        if (isTagged(target.getType(), EntityTypeTags.SENSITIVE_TO_BANE_OF_ARTHROPODS)) {
            wrath += enchant(player, held, Enchantments.BANE_OF_ARTHROPODS);
        }
        return wrath + Wands.getFocusPotency(held);
    }

    private static boolean isTagged(EntityType<?> type, TagKey<EntityType<?>> tag) {
        // Wraps the type in its registry holder so that tag membership can be tested.
        return BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(type).is(tag);
    }

    private static int enchant(LivingEntity entity, ItemStack stack, ResourceKey<Enchantment> key) {
        // Enchantments are data-driven, so the holder comes from the level's registries;
        // getOrThrow throws if the key is absent. The entity supplies only its level.
        return stack.getEnchantmentLevel(entity.level().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key));
    }

    private static void addDrop(LivingDropsEvent event, Item item, int count) {
        LivingEntity entity = event.getEntity();
        // Spawns at the dying entity's position with the given count in one stack.
        ItemEntity drop = new ItemEntity(entity.level(), entity.getX(), entity.getY(), entity.getZ(),
                new ItemStack(item, count));
        // Same 10-tick pickup delay as the other shard drops.
        drop.setPickUpDelay(10);
        event.getDrops().add(drop);
    }
}
