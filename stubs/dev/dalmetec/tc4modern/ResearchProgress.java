// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.ResearchProgress (host API, not rebuilt): completed research keys,
// kept comma-separated in the player's persistent data.
package dev.dalmetec.tc4modern;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.nbt.CompoundTag;

public final class ResearchProgress {
    public static final String KEY = "tc4modern.research";

    private ResearchProgress() {
    }

    public static Set<String> completed(CompoundTag data) {
        return Arrays.stream(data.getString(KEY).split(",")).filter(key -> !key.isEmpty()).collect(Collectors.toSet());
    }

}
