/*
 * Reads the research difficulty setting through a mixin accessor.
 */
package dev.drabetix.forbiddenreforged.compat.research;

public final class ResearchConfig {
    public static int difficulty() {
        return dev.drabetix.forbiddenreforged.mixin.ResearchConfigAccessor.difficulty();
    }
}
