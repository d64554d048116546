// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.api.research.ResearchPage (host API, not rebuilt).
package thaumcraft.api.research;

public class ResearchPage {
    public enum PageType {
        TEXT,
        NORMAL_CRAFTING,
        CRUCIBLE_CRAFTING,
        ARCANE_CRAFTING,
        INFUSION_CRAFTING
    }

    public PageType type = PageType.TEXT;
    public String text;
    public String recipeKey;

    public ResearchPage(String text) {
        this.text = text;
    }
}
