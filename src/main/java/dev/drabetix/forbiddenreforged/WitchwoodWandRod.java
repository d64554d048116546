/*
 * Plain item for the witchwood wand rod, stacking to 64.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.world.item.Item;

public class WitchwoodWandRod extends Item {
    public WitchwoodWandRod(Item.Properties properties) {
        super(properties.stacksTo(64));
    }
}
