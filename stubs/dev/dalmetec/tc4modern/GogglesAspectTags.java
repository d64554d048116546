// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.GogglesAspectTags (host API, not rebuilt): the aspects the goggles
// show for a block entity, read through the registered aspect containers.
package dev.dalmetec.tc4modern;

import dev.dalmetec.tc4modern.api.AspectContainers;
import net.minecraft.world.level.block.entity.BlockEntity;
import thaumcraft.api.aspects.AspectList;

public final class GogglesAspectTags {
    private GogglesAspectTags() {
    }

    public static AspectList aspects(BlockEntity tile) {
        AspectContainers.Container container = AspectContainers.of(tile);
        return container == null ? null : container.getAspects();
    }
}
