// Stand-in for FML 4's net.neoforged.fml.config.IConfigSpec (host API, not rebuilt).
package net.neoforged.fml.config;

import java.util.Map;

/** Simplified: a spec reads its values from, and writes them as, flat key/value text. */
public interface IConfigSpec {
    void load(Map<String, String> values);

    String toToml();
}
