// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.boss.enderdragon.EnderDragon (host API, not rebuilt; no AI or phases).
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob implements Enemy {
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
    }

    @Override
    public float getMaxHealth() {
        return 200.0F;
    }
}
