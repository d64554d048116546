// Stand-in for Minecraft 1.21.1's net.minecraft.world.damagesource.DamageSources (host API, not rebuilt).
package net.minecraft.world.damagesource;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/**
 * Builds damage sources from the level's damage_type registry. When the registry access has no
 * damage_type registry (no data loaded), a keyed holder with a default DamageType stands in, so
 * key and tag checks still work.
 */
public class DamageSources {
    @Nullable
    private final Registry<DamageType> damageTypes;
    private final DamageSource inFire;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.<DamageType>registry(Registries.DAMAGE_TYPE).orElse(null);
        this.inFire = source(DamageTypes.IN_FIRE);
    }

    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(holder(key));
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return new DamageSource(holder(key), entity);
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return new DamageSource(holder(key), directEntity, causingEntity);
    }

    private Holder<DamageType> holder(ResourceKey<DamageType> key) {
        if (damageTypes != null) {
            Optional<? extends Holder<DamageType>> registered = damageTypes.getHolder(key);
            if (registered.isPresent()) {
                return registered.get();
            }
        }
        DamageType fallback = new DamageType(key.location().getPath(), 0.1F);
        return new Holder<>() {
            @Override
            public DamageType value() {
                return fallback;
            }

            @Override
            public Optional<ResourceKey<DamageType>> unwrapKey() {
                return Optional.of(key);
            }
        };
    }

    public DamageSource inFire() {
        return inFire;
    }
}
