/*
 * Item whose displayed name switches between the lust and despair shard keys based on the config.
 */
package dev.drabetix.forbiddenreforged;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The lust shard's display name: "Despair Shard" when lust is disabled in the config.
 */
public class LustShardItem extends Item {
	public LustShardItem(Properties properties) {
		super(properties);
	}

	@Override
	public Component getName(ItemStack stack) {
		// The config is read on each name lookup, so the shown name follows the current setting.
		return Component.translatable(FmConfig.lustDisabled()
				? "item.forbiddenmagic.despair_shard"
				: "item.forbiddenmagic.lust_shard");
	}
}
