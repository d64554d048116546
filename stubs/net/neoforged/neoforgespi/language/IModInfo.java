// Stand-in for NeoForgeSPI 9's net.neoforged.neoforgespi.language.IModInfo (host API, not rebuilt).
package net.neoforged.neoforgespi.language;

import java.util.List;

/** Versions are kept as their text here (the real ones are Maven ArtifactVersion / VersionRange, not on this classpath). */
public interface IModInfo {
    IModFileInfo getOwningFile();

    String getModId();

    String getDisplayName();

    String getVersion();

    List<? extends ModVersion> getDependencies();

    enum DependencyType {
        REQUIRED, OPTIONAL, INCOMPATIBLE, DISCOURAGED
    }

    enum DependencySide {
        CLIENT, SERVER, BOTH
    }

    interface ModVersion {
        String getModId();

        String getVersionRange();

        DependencyType getType();

        DependencySide getSide();
    }
}
