// Stand-in for Minecraft 1.21.1's net.minecraft.world.effect.MobEffect (host API, not rebuilt; effects do not tick).
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    public int getColor() {
        return color;
    }
}
