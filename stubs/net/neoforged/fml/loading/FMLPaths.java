// Stand-in for FML 4's net.neoforged.fml.loading.FMLPaths (host API, not rebuilt).
package net.neoforged.fml.loading;

import java.nio.file.Path;

/**
 * Holds only two of the real enum's directory entries.
 */
public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private static Path root = Path.of(".").toAbsolutePath().normalize();
    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public static void loadAbsolutePaths(Path rootPath) {
        root = rootPath.toAbsolutePath().normalize();
    }

    public Path get() { return relative.isEmpty() ? root : root.resolve(relative); }
}
