// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.AlchemyContent (host API, not rebuilt): its resource id helper.
package dev.dalmetec.tc4modern;

import net.minecraft.resources.ResourceLocation;

public final class AlchemyContent {
    private AlchemyContent() {
    }

    public static ResourceLocation id(String path) {
        return TC4Modern.id(path);
    }
}
