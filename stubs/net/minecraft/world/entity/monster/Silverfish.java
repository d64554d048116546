// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.monster.Silverfish (host API, not rebuilt; no AI).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Silverfish extends Monster {
    public Silverfish(EntityType<? extends Silverfish> type, Level level) {
        super(type, level);
    }
}
