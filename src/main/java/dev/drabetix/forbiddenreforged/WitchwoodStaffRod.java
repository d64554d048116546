/*
 * Plain item for the witchwood staff rod, stacking to 64.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.world.item.Item;

public class WitchwoodStaffRod extends Item {
    public WitchwoodStaffRod(Item.Properties properties) {
        super(properties.stacksTo(64));
    }
}
