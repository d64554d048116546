// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (host API, not rebuilt).
package com.mojang.serialization;

import java.util.List;

// Only the shape of a codec is kept: nothing in the mod encodes or decodes through it.
public interface Codec<A> {
    Codec<String> STRING = new Codec<>() { };

    Codec<Integer> INT = new Codec<>() { };

    static Codec<Integer> intRange(int minInclusive, int maxInclusive) { return new Codec<>() { }; }

    default Codec<List<A>> listOf(int minSize, int maxSize) { return new Codec<>() { }; }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name); }
}
