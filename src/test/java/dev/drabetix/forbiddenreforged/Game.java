package dev.drabetix.forbiddenreforged;

import com.mojang.authlib.GameProfile;
import example.Host;
import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

/** Starts the mod once through the example's host, and makes a fresh level and player for a test. */
final class Game {
    private Game() {
    }

    static Host start() {
        try {
            return Host.start();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static ServerLevel level() {
        return level(Level.OVERWORLD);
    }

    /** A level whose registries hold the built-in ones, the mod's enchantments read from data and the game's own. */
    static ServerLevel level(ResourceKey<Level> dimension) {
        start();
        MappedRegistry<Enchantment> enchantments = RegistryDataLoader.load(Registries.ENCHANTMENT, json -> new Enchantment());
        for (Field field : Enchantments.class.getFields()) {
            try {
                @SuppressWarnings("unchecked")
                ResourceKey<Enchantment> key = (ResourceKey<Enchantment>) field.get(null);
                enchantments.register(key, new Enchantment(), RegistrationInfo.BUILT_IN);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        return new ServerLevel(new RegistryAccess.ImmutableRegistryAccess(List.of(enchantments)), dimension);
    }

    /** Posts the drops event of victim's death credited to killer, collecting into drops. */
    static List<ItemEntity> kill(ServerPlayer killer, LivingEntity victim, boolean recentlyHit, List<ItemEntity> drops) {
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(victim,
                killer.level().damageSources().source(DamageTypes.IN_FIRE, killer), drops, recentlyHit));
        return drops;
    }

    /** A hit on face of the block at pos. */
    static BlockHitResult hit(BlockPos pos, Direction face) {
        return new BlockHitResult(Vec3.atBottomCenterOf(pos), face, pos, false);
    }

    static ServerPlayer player(ServerLevel level) {
        return new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "tester"));
    }
}
