// Stand-in for NeoForgeSPI 9's net.neoforged.neoforgespi.language.IModFileInfo (host API, not rebuilt).
package net.neoforged.neoforgespi.language;

import java.util.List;
import net.neoforged.neoforgespi.locating.IModFile;

public interface IModFileInfo {
    List<IModInfo> getMods();

    IModFile getFile();
}
