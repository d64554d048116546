// Stand-in for Minecraft 1.21.1's net.minecraft.util.RandomSource (host API, not rebuilt).
package net.minecraft.util;

import java.util.Random;

/**
 * The real interface also has nextLong, nextGaussian, fork and more, which are absent here.
 */
public interface RandomSource {
    static RandomSource create() { return new Impl(new Random()); }

    static RandomSource create(long seed) { return new Impl(new Random(seed)); }

    int nextInt();

    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    record Impl(Random random) implements RandomSource {
        public int nextInt() { return random.nextInt(); }

        public int nextInt(int bound) { return random.nextInt(bound); }

        public float nextFloat() { return random.nextFloat(); }

        public double nextDouble() { return random.nextDouble(); }

        public boolean nextBoolean() { return random.nextBoolean(); }
    }
}
