// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.api.crafting.ArcanePattern (host API, not rebuilt).
package thaumcraft.api.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ArcanePattern<T> {
    public final String research;
    public final int width;
    public final int height;
    public final List<Predicate<T>> slots;
    private boolean mirrored;
    private boolean shapeless;

    public ArcanePattern(String research, int width, int height, List<Predicate<T>> slots) {
        this.research = research;
        this.width = width;
        this.height = height;
        this.slots = new ArrayList<>(slots);
    }

    public ArcanePattern<T> setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        return this;
    }

    public ArcanePattern<T> setShapeless(boolean shapeless) {
        this.shapeless = shapeless;
        return this;
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isShapeless() {
        return shapeless;
    }
}
