// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.common.config.ConfigResearchData (host API, not rebuilt).
package thaumcraft.common.config;

import net.minecraft.resources.ResourceLocation;

import thaumcraft.api.research.ResearchCategories;

public final class ConfigResearchData {
    private static final String[] CATEGORIES = {"BASICS", "THAUMATURGY", "ALCHEMY", "ARTIFICE", "GOLEMANCY", "ELDRITCH"};

    private ConfigResearchData() {
    }

    public static void init() {
        for (String category : CATEGORIES) {
            String name = category.toLowerCase(java.util.Locale.ROOT);
            ResearchCategories.registerCategory(category,
                    ResourceLocation.fromNamespaceAndPath("thaumcraft", "textures/misc/r_" + name + ".png"),
                    ResourceLocation.fromNamespaceAndPath("thaumcraft", "textures/gui/gui_researchback.png"));
        }
    }
}
