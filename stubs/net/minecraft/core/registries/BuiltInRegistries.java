// Stand-in for Minecraft 1.21.1's net.minecraft.core.registries.BuiltInRegistries (host API, not rebuilt).
package net.minecraft.core.registries;

import com.mojang.serialization.Lifecycle;
import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Vanilla entries are put in by their holder classes (Items, Blocks, ...), loaded by Bootstrap on first lookup. */
public final class BuiltInRegistries {
    public static final MappedRegistry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.createRegistryKey(net.minecraft.resources.ResourceLocation.withDefaultNamespace("root")), Lifecycle.stable());
    public static final DefaultedRegistry<Block> BLOCK = defaulted(Registries.BLOCK, "air");
    public static final DefaultedRegistry<Item> ITEM = defaulted(Registries.ITEM, "air");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = simple(Registries.BLOCK_ENTITY_TYPE);
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = defaulted(Registries.ENTITY_TYPE, "pig");
    public static final Registry<SoundEvent> SOUND_EVENT = simple(Registries.SOUND_EVENT);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = simple(Registries.CREATIVE_MODE_TAB);
    public static final DefaultedRegistry<VillagerProfession> VILLAGER_PROFESSION = defaulted(Registries.VILLAGER_PROFESSION, "none");
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = simple(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<MobEffect> MOB_EFFECT = simple(Registries.MOB_EFFECT);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = simple(Registries.PARTICLE_TYPE);

    private BuiltInRegistries() {
    }

    /**
     * Registries start empty, with no bootstrap function, and are never frozen; Minecraft gives
     * each built-in registry a bootstrap that fills it and freezes them all during Bootstrap.
     */
    private static <T> Registry<T> simple(ResourceKey<? extends Registry<T>> key) {
        return add(new MappedRegistry<>(key, Lifecycle.stable()));
    }

    private static <T> DefaultedRegistry<T> defaulted(ResourceKey<? extends Registry<T>> key, String defaultKey) {
        return add(new DefaultedMappedRegistry<>(defaultKey, key, Lifecycle.stable()));
    }

    @SuppressWarnings("unchecked")
    private static <R extends Registry<?>> R add(R registry) {
        REGISTRY.register((ResourceKey<Registry<?>>) (ResourceKey<?>) registry.key(), registry, net.minecraft.core.RegistrationInfo.BUILT_IN);
        return registry;
    }
}
