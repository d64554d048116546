// Stand-in for Minecraft 1.21.1's net.minecraft.world.phys.shapes.CollisionContext (host API, not rebuilt).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return Empty.INSTANCE;
    }

    /** Stand-in for the entity-less context (EntityCollisionContext.EMPTY in the real game). */
    final class Empty implements CollisionContext {
        private static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
