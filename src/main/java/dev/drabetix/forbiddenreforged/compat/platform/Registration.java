/*
 * Builds Item.Properties for food and for gear based on a tier. The sword, pickaxe, axe and shovel
 * helpers differ only in the Tool component they pass. All four go through tool, which sets
 * durability from the tier's uses, attack attributes from the tier plus the given damage and
 * speed, and the Tool data component.
 */
package dev.drabetix.forbiddenreforged.compat.platform;

import dev.drabetix.forbiddenreforged.compat.item.gear.TcMaterials;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.component.Tool;

public final class Registration {
    /**
     * Attaches food with the given nutrition and saturation modifier, and returns whatever
     * properties.food returns.
     */
    public static Item.Properties food(Item.Properties properties, int nutrition, float saturation) {
        return properties.food(new net.minecraft.world.food.FoodProperties.Builder()
                .nutrition(nutrition)
                .saturationModifier(saturation)
                .build());
    }

    /**
     * Swords take the generic sword tool component instead of one built from the material's tier,
     * so their mining rules do not follow the tier.
     */
    public static Item.Properties sword(Item.Properties properties, TcMaterials.Material material, float damage, float speed) {
        return tool(properties, material, SwordItem.createToolProperties(), damage, speed);
    }

    public static Item.Properties pickaxe(Item.Properties properties, TcMaterials.Material material, float damage, float speed) {
        return tool(properties, material,
                material.tier().createToolProperties(net.minecraft.tags.BlockTags.MINEABLE_WITH_PICKAXE),
                damage, speed);
    }

    public static Item.Properties axe(Item.Properties properties, TcMaterials.Material material, float damage, float speed) {
        return tool(properties, material,
                material.tier().createToolProperties(net.minecraft.tags.BlockTags.MINEABLE_WITH_AXE),
                damage, speed);
    }

    public static Item.Properties shovel(Item.Properties properties, TcMaterials.Material material, float damage, float speed) {
        return tool(properties, material,
                material.tier().createToolProperties(net.minecraft.tags.BlockTags.MINEABLE_WITH_SHOVEL),
                damage, speed);
    }

    /**
     * Every gear kind gets its attributes from SwordItem.createAttributes, so pickaxes, axes and
     * shovels share the attack attribute setup of swords.
     */
    private static Item.Properties tool(
            Item.Properties properties,
            TcMaterials.Material material,
            Tool tool,
            float damage,
            float speed
    ) {
        return properties
                .durability(material.tier().getUses())
                .attributes(SwordItem.createAttributes(material.tier(), damage, speed))
                .component(net.minecraft.core.component.DataComponents.TOOL, tool);
    }
}
