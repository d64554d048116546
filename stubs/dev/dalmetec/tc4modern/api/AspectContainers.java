// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.api.AspectContainers (host API, not rebuilt): adapters that expose
// block entities as aspect containers, asked in registration order.
package dev.dalmetec.tc4modern.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.world.level.block.entity.BlockEntity;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public final class AspectContainers {
    public interface Container {
        AspectList getAspects();

        int capacity();

        boolean canExtract();

        boolean canInject();

        boolean accepts(Aspect aspect);

        boolean take(Aspect aspect, int amount);

        int add(Aspect aspect, int amount);
    }

    private static final List<Function<BlockEntity, Container>> PROVIDERS = new CopyOnWriteArrayList<>();

    private AspectContainers() {
    }

    public static void register(Function<BlockEntity, Container> provider) {
        PROVIDERS.add(provider);
    }

    @Nullable
    public static Container of(@Nullable BlockEntity tile) {
        for (Function<BlockEntity, Container> provider : PROVIDERS) {
            Container container = provider.apply(tile);
            if (container != null) {
                return container;
            }
        }
        return null;
    }
}
