// Stand-in for FML 4's net.neoforged.fml.loading.VersionInfo (host API, not rebuilt).
package net.neoforged.fml.loading;

public record VersionInfo(String neoForgeVersion, String fmlVersion, String mcVersion, String neoFormVersion) {
}
