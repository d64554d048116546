/*
 * Extends the tc4modern aspect source interface with container operations to read, replace, test,
 * add and count aspects held by the implementer.
 */
package dev.drabetix.forbiddenreforged.compat.aspect;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public interface AspectSource extends dev.dalmetec.tc4modern.api.AspectSource {
    AspectList getAspects();

    void setAspects(AspectList aspects);

    boolean doesContainerAccept(Aspect aspect);

    int addToContainer(Aspect aspect, int amount);

    boolean doesContainerContainAmount(Aspect aspect, int amount);

    int containerContains(Aspect aspect);
}
