/*
 * Item that keeps a mob id in a string data component and builds its name and tooltip from it. A
 * stack without the component counts as an empty crystal.
 */
package dev.drabetix.forbiddenreforged;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import thaumcraft.api.aspects.Aspect;

/** A crystal that is empty or holds a mob's id. */
public class MobCrystalItem extends Item {
	public MobCrystalItem(Item.Properties properties) {
		super(properties);
	}

	@Nullable
	public static String mob(ItemStack stack) {
		// Null when the component is absent, which getName treats as empty.
		return stack.get(FmComponents.MOB_ID.get());
	}

	public static void setMob(ItemStack stack, String mobId) {
		// The id is stored as given; getName later parses it as a resource location.
		stack.set(FmComponents.MOB_ID.get(), mobId);
	}

	@Override
	public Component getName(ItemStack stack) {
		String mobId = mob(stack);
		if (mobId == null) {
			return Component.translatable("item.forbiddenmagic.mob_crystal.empty");
		}
		// The mob's own name, as a translatable component.
		return Component.translatable("item.forbiddenmagic.mob_crystal.filled",
				Component.translatable(entityTranslationKey(ResourceLocation.parse(mobId))));
	}

	/** The vanilla entity translation key: {@code entity.<namespace>.<path, dots for slashes>}. */
	private static String entityTranslationKey(ResourceLocation id) {
		// Example: minecraft:zombie gives entity.minecraft.zombie, and a path such as a/b becomes
		// a.b.
		return "entity." + id.getNamespace() + "." + id.getPath().replace('/', '.');
	}

	@Override
	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
		// For an empty crystal the id passed here is null. A tooltip line is added only when an
		// aspect comes back.
		Aspect aspect = FmSpawnerMobs.aspect(mob(stack));
		if (aspect != null) {
			tooltip.add(Component.literal(aspect.getName()));
		}
	}
}
