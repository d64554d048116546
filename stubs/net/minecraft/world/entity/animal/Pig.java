// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.animal.Pig (host API, not rebuilt; no AI).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Pig extends Animal {
    public Pig(EntityType<? extends Pig> type, Level level) {
        super(type, level);
    }
}
