// Stand-in for NeoForge 21.1's net.neoforged.neoforge.common.ModConfigSpec (host API, not rebuilt).
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Supplier;
import net.neoforged.fml.config.IConfigSpec;

/**
 * Holds each value under its path string as one flat key, loads from a map of raw text and writes
 * plain key = value lines, whereas NeoForge's spec splits dotted paths and works on a NightConfig
 * config.
 */
public final class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
        for (ConfigValue<?> value : this.values) {
            value.spec = this;
        }
    }

    public boolean isLoaded() { return loaded; }

    @Override
    public void load(Map<String, String> text) {
        for (ConfigValue<?> value : values) {
            value.load(text.get(value.path));
        }
        loaded = true;
    }

    @Override
    public String toToml() {
        StringBuilder out = new StringBuilder();
        for (ConfigValue<?> value : values) {
            if (value.comment != null) out.append("# ").append(value.comment).append('\n');
            out.append(value.path).append(" = ").append(value.current).append("\n\n");
        }
        return out.toString();
    }

    /**
     * Has no push or pop, so each path is taken whole rather than nested under sections as in
     * NeoForge's builder.
     */
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue, comment));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, defaultValue, comment, min, max));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private final String comment;
        private final Function<String, T> parser;
        private ModConfigSpec spec;
        private T current;

        ConfigValue(String path, T defaultValue, String comment, Function<String, T> parser) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.parser = parser;
        }

        private void load(String raw) {
            current = defaultValue;
            if (raw == null) return;
            try {
                T value = parser.apply(raw.trim());
                if (value != null) current = value;
            } catch (RuntimeException e) {
                // an unreadable value keeps the default
            }
        }

        public String getPath() { return path; }

        public T getDefault() { return defaultValue; }

        @Override
        public T get() {
            if (spec == null) throw new NullPointerException("Cannot get config value before spec is built");
            if (!spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return current;
        }

        public void set(T value) { current = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
        BooleanValue(String path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment, raw -> raw.equals("true") ? Boolean.TRUE : raw.equals("false") ? Boolean.FALSE : null);
        }

        @Override
        public boolean getAsBoolean() { return get(); }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        IntValue(String path, int defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment, raw -> {
                int v = Integer.parseInt(raw);
                return v < min || v > max ? null : v;
            });
        }

        @Override
        public int getAsInt() { return get(); }
    }
}
