// Stand-in for the optional mod ttmodern's dev.dalmetec.ttmodern.EnchanterCosts (host API, not rebuilt): the enchanter's cost table,
// enchantment id to its aspect costs, built once when the class loads.
package dev.dalmetec.ttmodern;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EnchanterCosts {
    private static final Map<String, Object> ENTRIES;

    static {
        Map<String, Object> entries = new LinkedHashMap<>();
        entries.put("minecraft:sharpness", Map.of("telum", 20, "ordo", 10));
        entries.put("minecraft:efficiency", Map.of("instrumentum", 20, "motus", 10));
        entries.put("minecraft:fortune", Map.of("lucrum", 20, "ordo", 10));
        ENTRIES = entries;
    }

    private EnchanterCosts() {
    }

    public static Map<String, Object> entries() {
        return ENTRIES;
    }
}
