// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.api.AspectSource (host API, not rebuilt).
package dev.dalmetec.tc4modern.api;

import thaumcraft.api.aspects.AspectList;

public interface AspectSource {
    AspectList getAspects();
}
