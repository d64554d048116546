// Stand-in for FML 4's net.neoforged.fml.ModContainer (host API, not rebuilt).
package net.neoforged.fml;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforgespi.language.IModInfo;

public class ModContainer {
    private final IModInfo modInfo;
    private final IEventBus eventBus;
    private final Map<ModConfig.Type, ModConfig> configs = new EnumMap<>(ModConfig.Type.class);

    public ModContainer(IModInfo modInfo, IEventBus eventBus) {
        this.modInfo = modInfo;
        this.eventBus = eventBus;
    }

    public String getModId() { return modInfo.getModId(); }

    public IModInfo getModInfo() { return modInfo; }

    public IEventBus getEventBus() { return eventBus; }

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        registerConfig(type, configSpec, getModId() + "-" + type.extension() + ".toml");
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec, String fileName) {
        // The ModConfig constructor reads and rewrites the file at once for every type; the real
        // container hands the config to the config tracker, which loads most types at a later
        // loading stage.
        configs.put(type, new ModConfig(type, configSpec, this, fileName));
    }

    public Optional<ModConfig> getConfig(ModConfig.Type type) { return Optional.ofNullable(configs.get(type)); }
}
