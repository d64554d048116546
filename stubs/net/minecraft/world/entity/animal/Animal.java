// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.animal.Animal (host API, not rebuilt; no AI or breeding).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class Animal extends Mob {
    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }
}
