/*
 * Forwards an object's aspect tags to TC4Addons keyed by the parsed id. A malformed id makes parse
 * throw.
 */
package dev.drabetix.forbiddenreforged.compat.aspect;

import dev.dalmetec.tc4modern.api.TC4Addons;

import net.minecraft.resources.ResourceLocation;

import thaumcraft.api.aspects.AspectList;

public final class AspectRegistry {
    public void register(String id, AspectList tags) {
        TC4Addons.registerObjectTag(ResourceLocation.parse(id), tags);
    }
}
