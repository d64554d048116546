// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder (host API, not rebuilt).
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.serialization.Codec;

// The real builder is an applicative App; here group/apply just collect the fields and constructor.
public final class RecordCodecBuilder<O, F> {
    private final String name;
    private final Function<O, F> getter;

    public RecordCodecBuilder(String name, Function<O, F> getter) {
        this.name = name;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        builder.apply(new Instance<>());
        return new Codec<>() { };
    }

    public static final class Instance<O> {
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                RecordCodecBuilder<O, T3> t3) {
            return new P3<>();
        }
    }

    public static final class P3<O, T1, T2, T3> {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> function) {
            return new RecordCodecBuilder<>("", o -> o);
        }
    }

    // Stands in for com.mojang.datafixers.util.Function3.
    @FunctionalInterface
    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }
}
