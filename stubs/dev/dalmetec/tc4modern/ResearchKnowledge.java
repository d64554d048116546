// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.ResearchKnowledge (host API, not rebuilt): the aspect pool kept in
// the player's persistent data, one int per aspect tag.
package dev.dalmetec.tc4modern;

import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.common.lib.research.PlayerKnowledge;

public final class ResearchKnowledge {
    private static final String POOL = "tc4modern.pool.";

    private ResearchKnowledge() {
    }

    public static PlayerKnowledge load(CompoundTag data) {
        PlayerKnowledge knowledge = new PlayerKnowledge();
        for (Aspect aspect : Aspect.aspects.values()) {
            if (data.contains(POOL + aspect.getTag())) {
                knowledge.addAspectPool("current", aspect, (short) data.getInt(POOL + aspect.getTag()));
            }
        }
        return knowledge;
    }

    public static void save(CompoundTag data, PlayerKnowledge knowledge) {
        for (Map.Entry<Aspect, Integer> entry : knowledge.getAspectsDiscovered("current").aspects.entrySet()) {
            data.putInt(POOL + entry.getKey().getTag(), entry.getValue());
        }
    }
}
