// Stand-in for NeoForgeSPI 9's net.neoforged.neoforgespi.locating.IModFile (host API, not rebuilt).
package net.neoforged.neoforgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path getFilePath();

    Path findResource(String... pathName);
}
