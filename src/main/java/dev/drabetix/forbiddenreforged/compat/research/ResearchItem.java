/*
 * Extends the thaumcraft research entry with accessors and chainable setters. Each setter override
 * calls the parent and returns this as the subclass type, so a chain keeps this type. A chain can
 * end in setWarp, which records a warp amount for the key in the shared Warp.RESEARCH map. Names
 * and texts come from translation keys built on the research key.
 */
package dev.drabetix.forbiddenreforged.compat.research;

import dev.drabetix.forbiddenreforged.compat.crafting.TcStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class ResearchItem extends thaumcraft.api.research.ResearchItem {
    /**
     * Takes the icon as a TcStack and passes its stack to the parent, while the other constructor
     * takes an icon resource location.
     */
    public ResearchItem(String key, String category, AspectList aspects, int x, int y, int complexity, TcStack icon) {
        super(key, category, aspects, x, y, complexity, icon.stack());
    }

    public ResearchItem(String key, String category, AspectList aspects, int x, int y, int complexity, ResourceLocation icon) {
        super(key, category, aspects, x, y, complexity, icon);
    }

    public String key() {
        return this.key;
    }

    /**
     * Prefixes the key with tc.research_text., so key FOO gives tc.research_text.FOO, which
     * getText translates.
     */
    public String textKey() {
        return "tc.research_text." + this.key;
    }

    /**
     * Translates at call time and returns the string, so the result depends on the language loaded
     * when it is called.
     */
    public String getName() {
        return Component.translatable("tc.research_name." + this.key).getString();
    }

    public String getText() {
        return Component.translatable(this.textKey()).getString();
    }

    /**
     * Calling this again for the same key replaces the earlier amount, since the map keeps one
     * value per key.
     */
    public ResearchItem setWarp(int amount) {
        Warp.RESEARCH.put(this.key, amount);
        return this;
    }

    @Override
    public ResearchItem setStub() {
        super.setStub();
        return this;
    }

    @Override
    public ResearchItem setRound() {
        super.setRound();
        return this;
    }

    @Override
    public ResearchItem setAutoUnlock() {
        super.setAutoUnlock();
        return this;
    }

    @Override
    public ResearchItem setHidden() {
        super.setHidden();
        return this;
    }

    @Override
    public ResearchItem setConcealed() {
        super.setConcealed();
        return this;
    }

    @Override
    public ResearchItem setSecondary() {
        super.setSecondary();
        return this;
    }

    @Override
    public ResearchItem setSpecial() {
        super.setSpecial();
        return this;
    }

    @Override
    public ResearchItem setLost() {
        super.setLost();
        return this;
    }

    @Override
    public ResearchItem setVirtual() {
        super.setVirtual();
        return this;
    }

    @Override
    public ResearchItem setParents(String... keys) {
        super.setParents(keys);
        return this;
    }

    @Override
    public ResearchItem setParentsHidden(String... keys) {
        super.setParentsHidden(keys);
        return this;
    }

    @Override
    public ResearchItem setAspectTriggers(Aspect... aspects) {
        super.setAspectTriggers(aspects);
        return this;
    }

    @Override
    public ResearchItem setPages(thaumcraft.api.research.ResearchPage... pages) {
        super.setPages(pages);
        return this;
    }
}
