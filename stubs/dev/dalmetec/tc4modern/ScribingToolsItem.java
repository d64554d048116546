// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.ScribingToolsItem (host API, not rebuilt).
package dev.dalmetec.tc4modern;

import net.minecraft.world.item.Item;

public class ScribingToolsItem extends Item {
    public ScribingToolsItem(Item.Properties properties) {
        super(properties);
    }
}
