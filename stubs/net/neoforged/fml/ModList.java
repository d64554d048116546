// Stand-in for FML 4's net.neoforged.fml.ModList (host API, not rebuilt).
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.neoforged.neoforgespi.language.IModFileInfo;
import net.neoforged.neoforgespi.language.IModInfo;

/** Holds the loaded mods the host gave to of(); get() is empty before that. */
public final class ModList {
    private static ModList INSTANCE = new ModList(List.of());
    private final List<IModInfo> mods;
    /**
     * Filled only through addContainer, so a mod can count as loaded yet have no container; FML
     * builds a container for every loaded mod.
     */
    private final Map<String, ModContainer> containers = new LinkedHashMap<>();

    private ModList(List<? extends IModInfo> mods) {
        this.mods = List.copyOf(mods);
    }

    public static ModList of(List<? extends IModInfo> mods) {
        INSTANCE = new ModList(mods);
        return INSTANCE;
    }

    public static ModList get() { return INSTANCE; }

    public void addContainer(ModContainer container) { containers.put(container.getModId(), container); }

    public boolean isLoaded(String modId) {
        return mods.stream().anyMatch(m -> m.getModId().equals(modId));
    }

    @Nullable
    public IModFileInfo getModFileById(String modId) {
        return mods.stream().filter(m -> m.getModId().equals(modId)).map(IModInfo::getOwningFile).findFirst().orElse(null);
    }

    public List<IModInfo> getMods() { return new ArrayList<>(mods); }

    public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(containers.get(modId)); }
}
