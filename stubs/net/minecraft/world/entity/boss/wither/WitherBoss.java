// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.boss.wither.WitherBoss (host API, not rebuilt; no AI).
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class WitherBoss extends Monster {
    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) {
        super(type, level);
    }

    @Override
    public float getMaxHealth() {
        return 300.0F;
    }
}
