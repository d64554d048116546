/*
 * Forwards research category registration, with its name, icon and background, straight to the
 * thaumcraft research API.
 */
package dev.drabetix.forbiddenreforged.compat.research;

import net.minecraft.resources.ResourceLocation;

public final class ResearchCategories {
    public static void registerCategory(String name, ResourceLocation icon, ResourceLocation background) {
        thaumcraft.api.research.ResearchCategories.registerCategory(name, icon, background);
    }
}
