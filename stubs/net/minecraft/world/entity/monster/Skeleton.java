// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.monster.Skeleton (host API, not rebuilt; no AI).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Skeleton extends Monster {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) {
        super(type, level);
    }
}
