// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.ResearchWarp (host API, not rebuilt): warp given by research keys.
package dev.dalmetec.tc4modern;

import java.util.HashMap;
import java.util.Map;

public final class ResearchWarp {
    public static final Map<String, Integer> WARP = new HashMap<>();

    private ResearchWarp() {
    }

    public static int amount(String key) {
        return WARP.getOrDefault(key, 0);
    }
}
