// Stand-in for FML 4's net.neoforged.fml.config.ModConfig (host API, not rebuilt).
package net.neoforged.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.FMLPaths;

/** Loads on creation: reads config/<fileName> if present, then writes it back with every value. */
public final class ModConfig {
    private final Type type;
    private final IConfigSpec spec;
    private final ModContainer container;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) {
        this.type = type;
        this.spec = spec;
        this.container = container;
        this.fileName = fileName;
        load();
    }

    private void load() {
        Path file = getFullPath();
        Map<String, String> values = new LinkedHashMap<>();
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    String trimmed = line.trim();
                    int eq = trimmed.indexOf('=');
                    if (trimmed.isEmpty() || trimmed.startsWith("#") || eq < 0) continue;
                    // Split at the first '=' without TOML parsing, so section headers are dropped
                    // and string quotes stay in the value.
                    values.put(trimmed.substring(0, eq).trim(), trimmed.substring(eq + 1).trim());
                }
            }
            spec.load(values);
            Files.createDirectories(file.getParent());
            Files.writeString(file, spec.toToml());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Type getType() { return type; }

    public IConfigSpec getSpec() { return spec; }

    public String getModId() { return container.getModId(); }

    public String getFileName() { return fileName; }

    /**
     * All types resolve under the config folder; real server configs live in the world's
     * serverconfig folder.
     */
    public Path getFullPath() { return FMLPaths.CONFIGDIR.get().resolve(fileName); }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER,
        STARTUP;

        public String extension() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
