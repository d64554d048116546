// Stand-in for Minecraft 1.21.1's net.minecraft.resources.RegistryDataLoader (not rebuilt): fills a
// data-driven registry (enchantments and the like) from every data/<namespace>/<registry>/*.json
// in the class path's folders, as the server does from its data packs.
package net.minecraft.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Lifecycle;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.function.Function;
import java.util.stream.Stream;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.Registry;

public final class RegistryDataLoader {
    private RegistryDataLoader() {
    }

    public static <T> MappedRegistry<T> load(ResourceKey<? extends Registry<T>> key, Function<JsonObject, T> decoder) {
        MappedRegistry<T> registry = new MappedRegistry<>(key, Lifecycle.stable());
        try {
            for (URL url : Collections.list(RegistryDataLoader.class.getClassLoader().getResources("data"))) {
                // Class path entries inside jars are skipped, while the game reads data packs from
                // zip files and folders alike.
                if (!url.getProtocol().equals("file")) {
                    continue;
                }
                Path data = Path.of(url.toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path namespace : namespaces.toList()) {
                        Path dir = namespace.resolve(key.location().getPath());
                        if (!Files.isDirectory(dir)) {
                            continue;
                        }
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                                String path = dir.relativize(file).toString().replace('\\', '/').replaceAll("\\.json$", "");
                                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString(), path);
                                // A plain function on the JSON object decodes each file here,
                                // where the game decodes with the registry's codec.
                                T value = decoder.apply(JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                                registry.register(ResourceKey.create(key, id), value, RegistrationInfo.BUILT_IN);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return registry;
    }
}
