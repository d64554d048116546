// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.ThaumiumContent (host API, not rebuilt): the thaumium tool tier.
package dev.dalmetec.tc4modern;

import net.minecraft.world.item.Tier;

public final class ThaumiumContent {
    public static final Tier TIER = new SimpleTier(400, 7.0F, 2.0F, 22);

    private ThaumiumContent() {
    }

    record SimpleTier(int getUses, float getSpeed, float getAttackDamageBonus, int getEnchantmentValue) implements Tier {
    }
}
