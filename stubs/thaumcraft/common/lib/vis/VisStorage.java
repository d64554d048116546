// Stand-in for Thaumcraft 4 (tc4modern port) thaumcraft.common.lib.vis.VisStorage (host API, not rebuilt).
package thaumcraft.common.lib.vis;

import net.minecraft.nbt.CompoundTag;

import thaumcraft.api.aspects.Aspect;

public final class VisStorage {
    private VisStorage() {
    }

    public static int addRealVis(CompoundTag tag, Aspect aspect, int amount, boolean apply, int capacity) {
        int existing = tag.getInt(aspect.getTag());
        int accepted = Math.min(amount, Math.max(0, capacity - existing));
        if (apply) {
            tag.putInt(aspect.getTag(), existing + accepted);
        }
        return amount - accepted;
    }
}
