/*
 * Maps entity registry ids to the Thaumcraft aspect used for etheric imprinting, and decides which
 * entity types may be imprinted. A fixed whitelist drives both the aspect lookup and the id list.
 * A separate boss set blocks the lenient path. canImprint combines these with two config switches
 * that it reads on every call, so changing the config changes the answer without rebuilding
 * anything.
 */
package dev.drabetix.forbiddenreforged;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;

import thaumcraft.api.aspects.Aspect;

/**
 * Whitelist do etheric imprinting: cada entidade mapeada carrega um aspecto.
 */
public final class FmSpawnerMobs {

    /**
     * Keys are namespaced id strings in the form ResourceLocation.toString produces. Map.ofEntries
     * rejects duplicate keys at class load, so each id may appear only once. The ghast entry still
     * counts for canImprint and ids, even though aspect returns a different value for it.
     */
    private static final Map<String, Aspect> MOBS = Map.ofEntries(
            // vanilla
            Map.entry("minecraft:zombie", Aspect.FLESH),
            Map.entry("minecraft:skeleton", Aspect.DEATH),
            Map.entry("minecraft:creeper", Aspect.FIRE),
            Map.entry("minecraft:horse", Aspect.BEAST),
            Map.entry("minecraft:pig", Aspect.BEAST),
            Map.entry("minecraft:sheep", Aspect.CLOTH),
            Map.entry("minecraft:cow", Aspect.BEAST),
            Map.entry("minecraft:mooshroom", Aspect.PLANT),
            Map.entry("minecraft:ocelot", Aspect.BEAST),
            Map.entry("minecraft:chicken", Aspect.FLIGHT),
            Map.entry("minecraft:squid", Aspect.SENSES),
            Map.entry("minecraft:wolf", Aspect.BEAST),
            Map.entry("minecraft:bat", Aspect.FLIGHT),
            Map.entry("minecraft:spider", Aspect.CLOTH),
            Map.entry("minecraft:slime", Aspect.SLIME),
            Map.entry("minecraft:ghast", Aspect.FIRE), // sobrescrito por FmAspects.NETHER, abaixo
            Map.entry("minecraft:zombified_piglin", Aspect.GREED),
            Map.entry("minecraft:enderman", Aspect.ELDRITCH),
            Map.entry("minecraft:cave_spider", Aspect.POISON),
            Map.entry("minecraft:silverfish", Aspect.GREED),
            Map.entry("minecraft:blaze", Aspect.FIRE),
            Map.entry("minecraft:magma_cube", Aspect.FIRE),
            Map.entry("minecraft:witch", Aspect.MAGIC),
            Map.entry("minecraft:villager", Aspect.GREED),
            // mundo tainted
            Map.entry("tc4modern:firebat", Aspect.FIRE),
            Map.entry("tc4modern:wisp", Aspect.AURA),
            Map.entry("tc4modern:thaumic_slime", Aspect.TAINT),
            Map.entry("tc4modern:brainy_zombie", Aspect.MIND),
            Map.entry("tc4modern:giant_brainy_zombie", Aspect.MIND),
            Map.entry("tc4modern:taint_spider", Aspect.TAINT),
            Map.entry("tc4modern:taint_swarm", Aspect.TAINT),
            Map.entry("tc4modern:tainted_pig", Aspect.TAINT),
            Map.entry("tc4modern:tainted_sheep", Aspect.TAINT),
            Map.entry("tc4modern:tainted_cow", Aspect.TAINT),
            Map.entry("tc4modern:tainted_chicken", Aspect.TAINT),
            Map.entry("tc4modern:tainted_villager", Aspect.TAINT),
            // cultistas / eldritch
            Map.entry("tc4modern:cultist_knight", Aspect.ELDRITCH),
            Map.entry("tc4modern:cultist_cleric", Aspect.ELDRITCH),
            Map.entry("tc4modern:eldritch_crab", Aspect.ELDRITCH),
            Map.entry("tc4modern:inhabited_zombie", Aspect.ELDRITCH),
            Map.entry("tc4modern:pech", Aspect.GREED),
            Map.entry("tc4modern:eldritch_guardian", Aspect.ELDRITCH));

    /**
     * No boss id is also in MOBS, so a boss is imprintable by neither path of canImprint.
     */
    private static final Set<String> BOSSES = Set.of(
            "minecraft:ender_dragon", "minecraft:wither",
            "tc4modern:cultist_leader", "tc4modern:eldritch_golem", "tc4modern:eldritch_warden");

    private FmSpawnerMobs() {}

    /**
     * Aspecto etherico de uma entidade, ou null se nao mapeada.
     */
    @Nullable
    public static Aspect aspect(@Nullable String entityId) {
        // A null id gives null here, because the immutable map from Map.ofEntries throws on a null
        // lookup.
        if (entityId == null) {
            return null;
        }
        // This is checked before the map, so the ghast yields FmAspects.NETHER and never the FIRE
        // stored in MOBS.
        if (entityId.equals("minecraft:ghast")) {
            return FmAspects.NETHER;
        }
        // An unlisted id, such as minecraft:cod, returns null.
        return MOBS.get(entityId);
    }

    /** Toda a whitelist. */
    public static List<String> ids() {
        // Returns an immutable copy in the map's unspecified iteration order, so callers get no
        // stable ordering.
        return List.copyOf(MOBS.keySet());
    }

    /**
     * Elegivel a etheric imprinting (com wrathCage ligado): na whitelist ou — com wrathCrazy —
     * qualquer outro mob fora dos bosses.
     */
    public static boolean canImprint(EntityType<?> type) {
        // With wrathCage off, no type is imprintable, whitelisted ones included.
        if (!FmConfig.wrathCage()) {
            return false;
        }
        // Matching is by registry key string, so types from any namespace compare against the ids
        // in MOBS and BOSSES.
        String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
        if (MOBS.containsKey(id)) {
            return true;
        }
        // Example: with both switches on, minecraft:cod gives true and minecraft:wither gives
        // false. With wrathCrazy off, only whitelisted ids pass.
        return FmConfig.wrathCrazy() && !isBoss(type);
    }

    public static boolean isBoss(EntityType<?> type) {
        return BOSSES.contains(BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
    }
}
