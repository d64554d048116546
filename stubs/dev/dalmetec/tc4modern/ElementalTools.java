// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.ElementalTools (host API, not rebuilt): the elemental tool tier.
package dev.dalmetec.tc4modern;

import net.minecraft.world.item.Tier;

public final class ElementalTools {
    public static final Tier TIER = new ThaumiumContent.SimpleTier(1500, 10.0F, 3.0F, 18);

    private ElementalTools() {
    }
}
