// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.api.research.ResearchItem (host API, not rebuilt).
package thaumcraft.api.research;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class ResearchItem {
    public final String key;
    public final String category;
    public final AspectList tags;
    public final int displayColumn;
    public final int displayRow;
    public final int complexity;
    public final ItemStack icon_item;
    public final ResourceLocation icon_resource;
    public String[] parents;
    public String[] parentsHidden;
    public Aspect[] aspectTriggers;
    public ResearchPage[] pages;
    private boolean isStub;
    private boolean isRound;
    private boolean isAutoUnlock;
    private boolean isHidden;
    private boolean isConcealed;
    private boolean isSecondary;
    private boolean isSpecial;
    private boolean isLost;
    private boolean isVirtual;

    public ResearchItem(String key, String category, AspectList tags, int col, int row, int complex, ItemStack icon) {
        this(key, category, tags, col, row, complex, icon, null);
    }

    public ResearchItem(String key, String category, AspectList tags, int col, int row, int complex, ResourceLocation icon) {
        this(key, category, tags, col, row, complex, null, icon);
    }

    private ResearchItem(String key, String category, AspectList tags, int col, int row, int complex,
                         ItemStack iconItem, ResourceLocation iconResource) {
        this.key = key;
        this.category = category;
        this.tags = tags;
        this.displayColumn = col;
        this.displayRow = row;
        this.complexity = Math.max(1, Math.min(3, complex));
        this.icon_item = iconItem;
        this.icon_resource = iconResource;
    }

    public ResearchItem registerResearchItem() {
        ResearchCategories.addResearch(this);
        return this;
    }

    public ResearchItem setStub() {
        isStub = true;
        return this;
    }

    public ResearchItem setRound() {
        isRound = true;
        return this;
    }

    public ResearchItem setAutoUnlock() {
        isAutoUnlock = true;
        return this;
    }

    public ResearchItem setHidden() {
        isHidden = true;
        return this;
    }

    public ResearchItem setConcealed() {
        isConcealed = true;
        return this;
    }

    public ResearchItem setSecondary() {
        isSecondary = true;
        return this;
    }

    public ResearchItem setSpecial() {
        isSpecial = true;
        return this;
    }

    public ResearchItem setLost() {
        isLost = true;
        return this;
    }

    public ResearchItem setVirtual() {
        isVirtual = true;
        return this;
    }

    public ResearchItem setParents(String... parents) {
        this.parents = parents;
        return this;
    }

    public ResearchItem setParentsHidden(String... parents) {
        this.parentsHidden = parents;
        return this;
    }

    public ResearchItem setAspectTriggers(Aspect... aspects) {
        this.aspectTriggers = aspects;
        return this;
    }

    public ResearchItem setPages(ResearchPage... pages) {
        this.pages = pages;
        return this;
    }

    public boolean isStub() {
        return isStub;
    }

    public boolean isRound() {
        return isRound;
    }

    public boolean isAutoUnlock() {
        return isAutoUnlock;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isConcealed() {
        return isConcealed;
    }

    public boolean isSecondary() {
        return isSecondary;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public boolean isLost() {
        return isLost;
    }

    public boolean isVirtual() {
        return isVirtual;
    }
}
