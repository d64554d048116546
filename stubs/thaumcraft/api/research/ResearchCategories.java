// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.api.research.ResearchCategories (host API, not rebuilt).
package thaumcraft.api.research;

import java.util.LinkedHashMap;

import net.minecraft.resources.ResourceLocation;

public class ResearchCategories {
    public record Category(ResourceLocation icon, ResourceLocation background, LinkedHashMap<String, ResearchItem> research) {
    }

    public static final LinkedHashMap<String, Category> researchCategories = new LinkedHashMap<>();

    public static Category getResearchList(String key) {
        return researchCategories.get(key);
    }

    public static ResearchItem getResearch(String key) {
        for (Category category : researchCategories.values()) {
            ResearchItem item = category.research().get(key);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    public static void addResearch(ResearchItem item) {
        Category category = researchCategories.get(item.category);
        // Here an unknown category throws and a repeated key replaces the earlier item, whereas
        // Thaumcraft 4 silently skips both.
        if (category == null) {
            throw new IllegalStateException("Unknown research category " + item.category);
        }
        category.research().put(item.key, item);
    }

    public static void registerCategory(String key, ResourceLocation icon, ResourceLocation background) {
        researchCategories.putIfAbsent(key, new Category(icon, background, new LinkedHashMap<>()));
    }
}
