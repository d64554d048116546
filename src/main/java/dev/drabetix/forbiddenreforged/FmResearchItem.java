/*
 * Research entry type for this addon that passes every constructor argument straight to the shared
 * research base class and changes only where its display text comes from, switching on a config
 * flag.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.crafting.TcStack;
import dev.drabetix.forbiddenreforged.compat.research.ResearchItem;

import net.minecraft.resources.ResourceLocation;

import thaumcraft.api.aspects.AspectList;

public final class FmResearchItem extends ResearchItem {
    public FmResearchItem(String key, String category, AspectList tags, int column, int row, int complexity, TcStack icon) {
        super(key, category, tags, column, row, complexity, icon);
    }

    public FmResearchItem(String key, String category, AspectList tags, int column, int row, int complexity, ResourceLocation icon) {
        super(key, category, tags, column, row, complexity, icon);
    }

    /**
     * Without the flag, the base class key is kept, so these entries read their text the same way
     * plain research entries do.
     */
    @Override
    public String textKey() {
        // With tagged research text enabled, each entry uses its own translated text key.
        return FmConfig.tagResearchEnabled()
                ? "forbiddenmagic.research_text." + key()
                : super.textKey();
    }
}
