/*
 * The host's reading of META-INF/neoforge.mods.toml, only as far as the mod's code asks: the mod's
 * id, display name, version, dependencies and the file (a jar or a class folder) holding it; and
 * the same facts of the game, NeoForge and the host mods whose stand-ins ship. Plain key="value"
 * lines, grouped by [[...]] tables.
 */
package example;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.neoforged.neoforgespi.language.IModFileInfo;
import net.neoforged.neoforgespi.language.IModInfo;
import net.neoforged.neoforgespi.locating.IModFile;

record ModMetadata(Map<String, String> mod, List<ModVersion> dependencies, Path file, Path root) implements IModInfo, IModFileInfo, IModFile {
    static ModMetadata read(URL toml) throws IOException {
        String text;
        try (InputStream in = toml.openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<Map<String, String>> tables = new ArrayList<>();
        List<String> names = new ArrayList<>();
        Map<String, String> current = new HashMap<>();
        for (String line : text.split("\\R")) {
            line = line.strip();
            if (line.startsWith("[[")) {
                current = new HashMap<>();
                tables.add(current);
                names.add(line.replace("[", "").replace("]", ""));
            } else if (line.contains("=") && !line.startsWith("#")) {
                int eq = line.indexOf('=');
                current.put(line.substring(0, eq).strip(), line.substring(eq + 1).strip().replaceAll("^\"|\"$", ""));
            }
        }
        Map<String, String> mod = tables.get(names.indexOf("mods"));
        List<ModVersion> deps = new ArrayList<>();
        for (int i = 0; i < tables.size(); i++) {
            if (names.get(i).equals("dependencies." + mod.get("modId"))) {
                Map<String, String> d = tables.get(i);
                deps.add(new Dependency(d.get("modId"), d.get("versionRange"),
                        DependencyType.valueOf(d.getOrDefault("type", "required").toUpperCase(Locale.ROOT)),
                        DependencySide.valueOf(d.getOrDefault("side", "BOTH"))));
            }
        }
        String jar = toml.toString().replaceFirst("^jar:", "").replaceFirst("!/.*$|META-INF/neoforge\\.mods\\.toml$", "");
        return of(mod, deps, Path.of(java.net.URI.create(jar)));
    }

    /** The game, NeoForge or a host mod as the loader lists it, from the jar or class folder that holds part of it. */
    static ModMetadata standIn(String id, String name, String version, Class<?> part) throws IOException {
        try {
            return of(Map.of("modId", id, "displayName", name, "version", version), List.of(),
                    Path.of(part.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    private static ModMetadata of(Map<String, String> mod, List<ModVersion> deps, Path file) throws IOException {
        file = file.toAbsolutePath().normalize();
        // A mod jar's contents are read through a zip file system, a class folder's directly.
        return new ModMetadata(mod, deps, file, Files.isRegularFile(file) ? FileSystems.newFileSystem(file).getPath("/") : file);
    }

    record Dependency(String getModId, String getVersionRange, DependencyType getType, DependencySide getSide)
            implements ModVersion {
    }

    @Override public IModFileInfo getOwningFile() { return this; }
    @Override public String getModId() { return mod.get("modId"); }
    @Override public String getDisplayName() { return mod.get("displayName"); }
    @Override public String getVersion() { return mod.get("version"); }
    @Override public List<? extends ModVersion> getDependencies() { return dependencies; }
    @Override public List<IModInfo> getMods() { return List.of(this); }
    @Override public IModFile getFile() { return this; }
    @Override public Path getFilePath() { return file; }
    @Override public Path findResource(String... pathName) { return root.resolve(String.join("/", pathName)); }
}
