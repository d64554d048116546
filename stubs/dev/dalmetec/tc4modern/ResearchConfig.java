// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.ResearchConfig (host API, not rebuilt): the research difficulty
// setting, read from the system property tc4modern.researchDifficulty (default 0).
package dev.dalmetec.tc4modern;

public final class ResearchConfig {
    private ResearchConfig() {
    }

    private static int difficulty() {
        return Integer.getInteger("tc4modern.researchDifficulty", 0);
    }
}
