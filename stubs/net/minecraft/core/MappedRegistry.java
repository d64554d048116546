// Stand-in for Minecraft 1.21.1's net.minecraft.core.MappedRegistry (host API, not rebuilt).
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.tags.TagKey;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    /**
     * The lifecycle argument is dropped here; Minecraft's MappedRegistry keeps it as the registry
     * lifecycle.
     */
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Lifecycle lifecycle) {
        this.key = key;
    }

    /**
     * RegistrationInfo is ignored and only a repeated key is refused; Minecraft also rejects a
     * value that is already registered and any write after the registry is frozen.
     */
    public Holder.Reference<T> register(ResourceKey<T> key, T value, RegistrationInfo info) {
        if (byId.containsKey(key.location())) {
            throw new IllegalStateException("Adding duplicate key '" + key + "' to registry");
        }
        Holder.Reference<T> holder = new Holder.Reference<>(key, value);
        byId.put(key.location(), holder);
        byValue.put(value, holder);
        return holder;
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Each read here first runs Bootstrap.bootStrap(), so the first lookup fills the vanilla
     * entries; Minecraft's registry does no bootstrapping of its own.
     */
    private Map<ResourceLocation, Holder.Reference<T>> entries() {
        Bootstrap.bootStrap();
        return byId;
    }

    @Nullable
    @Override
    public ResourceLocation getKey(T value) {
        Bootstrap.bootStrap();
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    @Override
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        Bootstrap.bootStrap();
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    @Nullable
    @Override
    public T get(@Nullable ResourceLocation id) {
        Holder.Reference<T> holder = entries().get(id);
        return holder == null ? null : holder.value();
    }

    @Nullable
    @Override
    public T get(@Nullable ResourceKey<T> key) { return key == null ? null : get(key.location()); }

    @Override
    public boolean containsKey(ResourceLocation id) { return entries().containsKey(id); }

    @Override
    public Set<ResourceLocation> keySet() { return Set.copyOf(entries().keySet()); }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Map<ResourceKey<T>, T> map = new LinkedHashMap<>();
        entries().values().forEach(h -> map.put(h.key(), h.value()));
        return map.entrySet();
    }

    @Override
    public int size() { return entries().size(); }

    @Override
    public Stream<T> stream() { return holders().map(Holder.Reference::value); }

    @Override
    public Iterator<T> iterator() { return stream().iterator(); }

    @Override
    public Stream<Holder.Reference<T>> holders() { return new ArrayList<>(entries().values()).stream(); }

    @Override
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(entries().get(key.location()));
    }

    @Override
    public Holder<T> wrapAsHolder(T value) {
        Bootstrap.bootStrap();
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    @Override
    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
        List<Holder<T>> members = new ArrayList<>();
        holders().filter(h -> h.is(tag)).forEach(members::add);
        return members;
    }

    @Override
    public HolderLookup.RegistryLookup<T> asLookup() {
        return new HolderLookup.RegistryLookup<>() {
            @Override
            public ResourceKey<? extends Registry<? extends T>> key() { return key; }

            @Override
            public Stream<Holder.Reference<T>> listElements() { return holders(); }

            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> id) { return getHolder(id); }
        };
    }
}
