// Stand-in for FML 4's net.neoforged.fml.loading.FMLLoader (host API, not rebuilt).
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

/** The side comes from -Ddist (client unless "server"/"dedicated_server"), the versions are NeoForge 21.1's. */
public final class FMLLoader {
    private static final VersionInfo VERSION_INFO = new VersionInfo("21.1.0", "4.0.0", "1.21.1", "20240808.144430");

    private FMLLoader() {
    }

    public static VersionInfo versionInfo() { return VERSION_INFO; }

    public static Dist getDist() {
        String dist = System.getProperty("dist", "client");
        return dist.equalsIgnoreCase("server") || dist.equalsIgnoreCase("dedicated_server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
    }
}
