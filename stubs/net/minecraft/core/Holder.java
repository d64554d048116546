// Stand-in for Minecraft 1.21.1's net.minecraft.core.Holder (host API, not rebuilt).
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

public interface Holder<T> {
    T value();

    /**
     * Always true here, since each Reference gets its value in its constructor; in Minecraft a
     * Reference can be unbound, and value() then throws.
     */
    default boolean isBound() { return true; }

    Optional<ResourceKey<T>> unwrapKey();

    default boolean is(ResourceLocation id) { return unwrapKey().map(k -> k.location().equals(id)).orElse(false); }

    default boolean is(ResourceKey<T> key) { return unwrapKey().map(k -> k.equals(key)).orElse(false); }

    default boolean is(TagKey<T> tag) { return unwrapKey().map(k -> TagLoader.contains(tag, k.location())).orElse(false); }

    default boolean is(Holder<T> other) { return value() == other.value(); }

    default String getRegisteredName() { return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]"); }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {
        @Override
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        @Override
        public T value() { return value; }

        @Override
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
