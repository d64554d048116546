// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.api.aspects.IEssentiaTransport (host API, not rebuilt).
package thaumcraft.api.aspects;

import net.minecraft.core.Direction;

public interface IEssentiaTransport {
    boolean canOutputTo(Direction face);

    int takeEssentia(Aspect aspect, int amount, Direction face);
}
