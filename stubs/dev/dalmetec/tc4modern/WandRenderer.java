// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.WandRenderer (host API; the renderer itself is not rebuilt): the
// texture lookup for wand parts.
package dev.dalmetec.tc4modern;

import net.minecraft.resources.ResourceLocation;

public final class WandRenderer {
    private WandRenderer() {
    }

    public static ResourceLocation tex(String id) {
        return TC4Modern.id("textures/models/" + id + ".png");
    }
}
