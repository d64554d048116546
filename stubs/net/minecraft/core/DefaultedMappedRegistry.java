// Stand-in for Minecraft 1.21.1's net.minecraft.core.DefaultedMappedRegistry (host API, not rebuilt).
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) {
        super(key, lifecycle);
        this.defaultKey = ResourceLocation.parse(defaultKey);
    }

    @Override
    public ResourceLocation getDefaultKey() { return defaultKey; }

    @Nullable
    @Override
    public T get(@Nullable ResourceLocation id) {
        T value = super.get(id);
        return value != null ? value : super.get(defaultKey);
    }

    @Override
    public Optional<T> getOptional(@Nullable ResourceLocation id) { return Optional.ofNullable(super.get(id)); }

    @Nullable
    @Override
    public ResourceLocation getKey(T value) {
        ResourceLocation id = super.getKey(value);
        return id != null ? id : defaultKey;
    }
}
