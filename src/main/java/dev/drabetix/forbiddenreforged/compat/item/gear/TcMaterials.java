/*
 * Wraps two tool tiers from tc4modern content in a small Material record that exposes the tier and
 * its mining speed.
 */
package dev.drabetix.forbiddenreforged.compat.item.gear;

public final class TcMaterials {
    public static final Material ELEMENTAL_TOOL = new Material(dev.dalmetec.tc4modern.ElementalTools.TIER);
    public static final Material THAUMIUM_TOOL = new Material(dev.dalmetec.tc4modern.ThaumiumContent.TIER);

    public record Material(net.minecraft.world.item.Tier tier) {
        public float miningSpeed() {
            return this.tier.getSpeed();
        }
    }
}
