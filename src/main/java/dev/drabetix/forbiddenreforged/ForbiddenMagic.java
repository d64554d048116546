/*
 * Mod entry point. The constructor registers the config, aspects, data components, blocks, items,
 * block entities, creative tab and villagers on the mod event bus. It then adds the wand tick and
 * fuel listeners to the NeoForge game bus and runs the other handlers' register calls. id builds
 * resource locations in this mod's namespace.
 */
package dev.drabetix.forbiddenreforged;

import com.mojang.logging.LogUtils;

import dev.drabetix.forbiddenreforged.compat.wand.WandRegistry;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(ForbiddenMagic.MODID)
public final class ForbiddenMagic {
	public static final String MODID = "forbiddenmagic";
	public static final Logger LOGGER = LogUtils.getLogger();

	public ForbiddenMagic(IEventBus modEventBus, ModContainer modContainer) {
		FmConfig.register(modContainer);
		FmAspects.init();
		FmComponents.register(modEventBus);
		FmBlocks.register(modEventBus);
		FmItems.ITEMS.register(modEventBus);
		FmBlockEntities.register(modEventBus);
		FmCreativeTab.register(modEventBus);
		FmVillagers.register(modEventBus);

		NeoForge.EVENT_BUS.addListener(WandRegistry::tick);

		FmDrops.register();
		FmEnchantmentEffects.register();
		FmToolEvents.register();
		ScribeWellEvents.register();
		NeoForge.EVENT_BUS.addListener(FmItemEvents::onFuel);
	}

	/**
	 * Example: id("tainted_rod") gives forbiddenmagic:tainted_rod.
	 */
	public static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}
}
