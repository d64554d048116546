// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec (host API, not rebuilt).
package com.mojang.serialization;

import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Name-only and concrete, unlike DataFixerUpper's abstract MapCodec.
 */
public class MapCodec<A> {
    private final String name;

    public MapCodec(String name) { this.name = name; }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(name, getter);
    }
}
