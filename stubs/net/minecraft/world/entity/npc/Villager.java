// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.npc.Villager (host API, not rebuilt; no AI or trading).
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Villager extends Mob {
    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }
}
