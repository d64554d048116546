/*
 * Registers the mod's wand rods and caps with the wand engine and defines the per-tick behaviour
 * each rod carries. A RodUpdate is called with the wand stack and its holder. Most updates act
 * only when the player's tickCount hits a multiple of their interval, and they change the wand
 * through the Wands helpers or data components. The witchwood updates reach Ars Magica only
 * through reflection, so the mod runs with or without it. The public static helpers at the end
 * supply their interval and mana cost.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.research.Warp;
import dev.drabetix.forbiddenreforged.compat.research.WarpType;
import dev.drabetix.forbiddenreforged.compat.taint.TaintBiomes;
import dev.drabetix.forbiddenreforged.compat.wand.RodUpdate;
import dev.drabetix.forbiddenreforged.compat.wand.WandKeys;
import dev.drabetix.forbiddenreforged.compat.wand.WandParts;
import dev.drabetix.forbiddenreforged.compat.wand.WandRegistry;
import dev.drabetix.forbiddenreforged.compat.wand.Wands;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModList;

import thaumcraft.api.aspects.Aspect;

/** Our wand rods and caps, on the wand engine. */
public final class FmWands {
	private FmWands() {
	}

	public static void register() {
		// Tainted rod — slowly refills its own vis in tainted biomes.
		WandRegistry.registerRod("tainted", 150, ForbiddenMagic.id("tainted_rod"), 12,
				new TaintedWandUpdate(), false, false, false,
				ForbiddenMagic.id("textures/model/wand_rod_tainted.png"));

		// Infernal rod — recharges in the nether and keeps its wielder from burning or withering.
		WandRegistry.registerRod("infernal", 150, ForbiddenMagic.id("infernal_rod"), 12,
				new InfernalWandUpdate(), false, false, false,
				ForbiddenMagic.id("textures/model/wand_rod_infernal.png"));

		// Profane rod — refills itself on a vis contract, then turns profaned.
		WandRegistry.registerRod("profane", 50, ForbiddenMagic.id("profane_rod"), 12,
				new ProfaneWandUpdate(), false, false, false,
				ForbiddenMagic.id("textures/model/wand_rod_profane.png"));

		// Witchwood rod and staff — drink Ars Magica mana to refill the wand.
		WandRegistry.registerRod("witchwood", 100, ForbiddenMagic.id("witchwood_rod"), 12,
				new ManaWandUpdate(), false, false, false,
				ForbiddenMagic.id("textures/model/wand_rod_witchwood.png"));
		// Shares the witchwood tag with the rod above but carries ManaStaffUpdate, so it recharges
		// every 40 ticks and pays less mana.
		WandRegistry.registerRod("witchwood", 50,
				ForbiddenMagic.id("witchwood_staff_rod"), 24, new ManaStaffUpdate(), false,
				true, false, ForbiddenMagic.id("textures/model/wand_rod_witchwood_staff.png"));

		// Profaned rod — what a profane rod becomes once its contract is spent.
		WandRegistry.registerRod("profaned", 50, ResourceLocation.withDefaultNamespace("bedrock"),
				1000, null, false, false, false,
				ForbiddenMagic.id("textures/model/wand_rod_profaned.png"));

		WandRegistry.registerCap("orichalcum", 0.0F, List.of(), 0.0F,
				ResourceLocation.withDefaultNamespace("command_block"), 1000, null,
				ForbiddenMagic.id("textures/model/wand_cap_orichalcum.png"));
		WandRegistry.registerCap("alchemical", 0.9F, List.of(Aspect.WATER), 0.8F,
				ForbiddenMagic.id("alchemical_cap"), 7, null,
				ForbiddenMagic.id("textures/model/wand_cap_alchemical.png"));

		// Rod of equivalence — no update behaviour of its own.
		WandRegistry.registerRod("equivalent", 100, ForbiddenMagic.id("equivalent_rod"), 12,
				null, false, false, false, ForbiddenMagic.id("textures/model/wand_rod_equivalent.png"));

		// Neutronium rod and staff — always full of vis.
		WandRegistry.registerRod("neutronium", 9001, ResourceLocation.withDefaultNamespace("bedrock"),
				1000, new CreativeWandUpdate(), true, false, false,
				ForbiddenMagic.id("textures/model/wand_rod_neutronium.png"));
		WandRegistry.registerRod("neutronium", 9002, ResourceLocation.withDefaultNamespace("bedrock"),
				1000, new CreativeWandUpdate(), true, true, false,
				ForbiddenMagic.id("textures/model/wand_rod_neutronium.png"));
	}

	/** Keeps the wand full. */
	private static final class CreativeWandUpdate implements RodUpdate {
		@Override
		public void onUpdate(ItemStack wand, Player player) {
			// There is no tick interval here: the wand is filled on every call.
			Wands.fill(wand);
		}
	}

	/** Adds one point per primal every 100 ticks, up to a tenth of capacity, while in the taint. */
	private static final class TaintedWandUpdate implements RodUpdate {
		@Override
		public void onUpdate(ItemStack wand, Player player) {
			// Acts once every 100 ticks, and only while the player's block position is in a
			// tainted biome.
			if (player.tickCount % 100 != 0
					|| !TaintBiomes.isTainted(player.level(), player.blockPosition())) {
				return;
			}
			// Integer division sets the ceiling. With a max of 150, a primal below 15 gains one
			// point per 100 ticks and stops at 15.
			int max = Wands.getMaxVis(wand);
			for (Aspect aspect : Aspect.getPrimalAspects()) {
				if (Wands.getVis(wand, aspect) < max / 10) {
					Wands.addVis(wand, aspect, 1, true);
				}
			}
		}
	}

	/** Recharges fire anywhere and the other primals in the nether; shields its wielder from fire and wither. */
	private static final class InfernalWandUpdate implements RodUpdate {
		/**
		 * The primals other than fire, which refill only in the nether; fire has its own, higher
		 * threshold below.
		 */
		private static final List<Aspect> NON_FIRE =
				List.of(Aspect.ORDER, Aspect.ENTROPY, Aspect.AIR, Aspect.EARTH, Aspect.WATER);

		@Override
		public void onUpdate(ItemStack wand, Player player) {
			// Both refills share this 100-tick gate. With a max of 150, the other primals stop at
			// 15 and fire stops at 30.
			if (player.tickCount % 100 == 0) {
				int max = Wands.getMaxVis(wand);
				// In the nether, the other primals refill to a tenth of capacity.
				if (player.level().dimension() == Level.NETHER) {
					for (Aspect aspect : NON_FIRE) {
						if (Wands.getVis(wand, aspect) < max / 10) {
							Wands.addVis(wand, aspect, 1, true);
						}
					}
				}
				// Fire refills to a fifth of capacity anywhere.
				if (Wands.getVis(wand, Aspect.FIRE) < max / 5) {
					Wands.addVis(wand, Aspect.FIRE, 1, true);
				}
			}

			// The wielder neither burns nor withers.
			if (player.isOnFire()) {
				player.clearFire();
			}
			if (player.hasEffect(MobEffects.WITHER)) {
				player.removeEffect(MobEffects.WITHER);
			}
		}

	}

	// Every second, fills the wand from a 25000-point contract, with a chance of sticky Warp;
	// once the contract is spent the rod turns profaned.
	private static final class ProfaneWandUpdate implements RodUpdate {
		@Override
		public void onUpdate(ItemStack wand, Player entity) {
			// Acts only for a server player, needed for serverLevel particles below, and once
			// every 20 ticks.
			if (!(entity instanceof ServerPlayer player)
					|| player.tickCount % 20 != 0) {
				return;
			}
			Integer balance = wand.get(FmComponents.PROFANE_CONTRACT.get());
			// A wand without the component opens a fresh 25000-point contract and stores it at
			// once, so the first call both opens it and draws on it.
			int contract = balance == null ? beginContract(wand, player) : balance;
			if (contract <= 0) {
				return;
			}

			int max = Wands.getMaxVis(wand);
			// Each primal is topped up to full in turn until the balance runs out, so in the last
			// pass the later primals may get less or nothing.
			for (Aspect aspect : Aspect.getPrimalAspects()) {
				if (contract <= 0) {
					break;
				}
				int deficit = max - Wands.getVis(wand, aspect);
				if (deficit <= 0) {
					continue;
				}
				// Example: a balance of 100 and a deficit of 150 gives a take of 100. The balance
				// drops to 0 and the next pass breaks.
				int take = Math.min(contract, deficit);
				Wands.addRealVis(wand, aspect, take, true);
				contract -= take;
				// nextInt(2501) yields 0 to 2500, so the Warp chance is take in 2501. A take of
				// 500 hits about one time in five; a take of 2501 or more always hits.
				if (player.getRandom().nextInt(2501) < take) {
					Warp.add(player, 1, WarpType.STICKY);
				}
			}

			if (contract <= 0) {
				// Contract spent: the rod becomes profaned, at a point of sticky Warp.
				WandParts parts = Wands.getParts(wand);
				// Only the rod tag changes; the cap and sceptre values are carried over from the
				// current parts.
				WandKeys.PARTS.set(wand,
						new WandParts(parts.cap(), "profaned", parts.sceptre()));
				wand.remove(FmComponents.PROFANE_CONTRACT.get());
				Warp.add(player, 1, WarpType.STICKY);
				player.serverLevel().sendParticles(ParticleTypes.EXPLOSION, player.getX(),
						player.getY() + player.getBbHeight() / 2.0, player.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
				return;
			}
			// Writes the reduced balance back. The spent-contract branch returns before this
			// because it has just removed the component.
			wand.set(FmComponents.PROFANE_CONTRACT.get(), contract);
		}

		private int beginContract(ItemStack wand, ServerPlayer player) {
			wand.set(FmComponents.PROFANE_CONTRACT.get(), 25_000);
			return 25_000;
		}
	}

	/** Shared Ars Magica mana recharge path for the witch-wood rod and witch-wood staff. */
	private abstract static class ManaConversionUpdate implements RodUpdate {
		/**
		 * Static, so one warning covers both the rod and the staff for the whole run.
		 */
		private static boolean warnedAboutApi;
		private final boolean staff;

		private ManaConversionUpdate(boolean staff) {
			this.staff = staff;
		}

		@Override
		public void onUpdate(ItemStack wand, Player player) {
			// The rod runs every 100 ticks and the staff every 40. Nothing happens unless a
			// supported Ars Magica mod is loaded.
			if (player.tickCount % witchwoodRechargeInterval(staff) != 0 || !isArsMagicaLoaded()) {
				return;
			}
			try {
				ManaAccess access = manaAccess(player);
				if (access == null) {
					return;
				}

				double mana = access.getMana();
				if (mana <= 0.0D) {
					return;
				}

				// Costs are charged against this local copy, and the player's mana is written once
				// after the loop, so a failed write leaves both mana and vis untouched.
				double available = mana;
				List<Aspect> refilled = new ArrayList<>();
				String cap = Wands.getCap(wand).tag();
				for (Aspect aspect : Aspect.getPrimalAspects()) {
					int deficit = Wands.getMaxVis(wand) - Wands.getVis(wand, aspect);
					if (deficit <= 0) {
						continue;
					}

					// Example: a rod with a non-vinteum cap missing 50 points costs 140 × 50 / 100
					// = 70 mana. The aspect is picked only when the remaining mana is strictly
					// above the cost.
					double cost = witchwoodManaCost(staff, cap, deficit);
					if (available > cost) {
						available -= cost;
						refilled.add(aspect);
					}
				}
				// Each picked primal gains one point, and only when setMana reports success.
				if (!refilled.isEmpty() && access.setMana(available)) {
					for (Aspect aspect : refilled) {
						Wands.addVis(wand, aspect, 1, true);
					}
				}
			} catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
				// Any reflection, linkage or runtime failure ends the call. Only the first one is
				// logged, and the next interval tries again.
				if (!warnedAboutApi) {
					warnedAboutApi = true;
					ForbiddenMagic.LOGGER.warn("Witchwood recharge disabled: Ars Magica mana API unavailable", e);
				}
			}
		}

		/**
		 * Builds an accessor for whichever supported mod is loaded, checking the legacy mod first.
		 * Returns null when neither is loaded or no properties object is found for the player.
		 */
		private static ManaAccess manaAccess(Player player) throws ReflectiveOperationException {
			if (ModList.get().isLoaded("arsmagicalegacy")) {
				Class<?> apiType = Class.forName("at.minecraftschurli.mods.arsmagicalegacy.api.ArsMagicaApi");
				// manaHelper is static, hence the null receiver. The helper's getMana and setMana
				// take the entity, so the record passes the player on each call.
				Object helper = apiType.getMethod("manaHelper").invoke(null);
				Class<?> helperType = Class.forName("at.minecraftschurli.mods.arsmagicalegacy.api.magic.ManaHelper");
				Method getMana = helperType.getMethod("getMana", LivingEntity.class);
				Method setMana = helperType.getMethod("setMana", LivingEntity.class, double.class);
				return new ManaAccess(helper, getMana, setMana, player, true);
			}

			if (ModList.get().isLoaded("arsmagica2")) {
				Class<?> apiType = Class.forName("am2.api.ArsMagicaApi");
				Object instance = apiType.getField("instance").get(null);
				Object properties = null;
				// The method is matched by name and by a single parameter that accepts this
				// player, not by an exact parameter type.
				for (Method method : apiType.getMethods()) {
					if (method.getName().equals("getExtendedProperties")
							&& method.getParameterCount() == 1
							&& method.getParameterTypes()[0].isInstance(player)) {
						properties = method.invoke(instance, player);
						break;
					}
				}
				if (properties == null) {
					return null;
				}
				Class<?> propertiesType = Class.forName("am2.api.IExtendedProperties");
				// takesPlayer false selects the AM2 call shape, where the getter and setter take no
				// entity.
				return new ManaAccess(properties, propertiesType.getMethod("getCurrentMana"),
						propertiesType.getMethod("setCurrentMana", float.class), player, false);
			}
			return null;
		}
	}

	/** Reflective mana adapter: Legacy goes through its mana helper; AM2 uses IExtendedProperties. */
	private record ManaAccess(Object receiver, Method getter, Method setter, Player player,
			boolean takesPlayer) {
		private double getMana() throws ReflectiveOperationException {
			// Reading the result through Number lets either a float or a double getter work.
			Object value = takesPlayer ? getter.invoke(receiver, player) : getter.invoke(receiver);
			return ((Number) value).doubleValue();
		}

		private boolean setMana(double mana) throws ReflectiveOperationException {
			if (takesPlayer) {
				// The legacy helper's own result decides success; anything but Boolean.TRUE counts
				// as failure.
				return Boolean.TRUE.equals(setter.invoke(receiver, player, mana));
			}
			// AM2 stores a float, so the double is narrowed, and this path always reports success.
			setter.invoke(receiver, (float) mana);
			return true;
		}
	}

	/** Witch-wood rod: recharges every 100 ticks. */
	private static final class ManaWandUpdate extends ManaConversionUpdate {
		private ManaWandUpdate() {
			super(false);
		}
	}

	/** Witch-wood staff: cheaper in mana, recharges every 40 ticks. */
	private static final class ManaStaffUpdate extends ManaConversionUpdate {
		private ManaStaffUpdate() {
			super(true);
		}
	}

	/** The only Ars Magica API versions this class can drive reflectively. */
	public static boolean supportsArsMagicaModId(String modId) {
		// Exact match on the two mod ids that manaAccess knows how to drive; any other id gives
		// false.
		return "arsmagicalegacy".equals(modId) || "arsmagica2".equals(modId);
	}

	/** True when either supported Ars Magica API is present at runtime. */
	public static boolean isArsMagicaLoaded() {
		return ModList.get().isLoaded("arsmagicalegacy") || ModList.get().isLoaded("arsmagica2");
	}

	/** Recharge interval, in ticks. */
	public static int witchwoodRechargeInterval(boolean staff) {
		// Depends only on the form, not on the cap.
		return staff ? 40 : 100;
	}

	/**
	 * Mana cost for 100 missing vis points: with vinteum caps 80 (rod) and 50 (staff),
	 * with other caps 140 (rod) and 100 (staff).
	 */
	public static float witchwoodManaCost(boolean staff, String capTag) {
		if (staff) {
			return "vinteum".equals(capTag) ? 50.0F : 100.0F;
		}
		return "vinteum".equals(capTag) ? 80.0F : 140.0F;
	}

	/** Scales the cost with the missing vis, counting at most 100 points. */
	public static float witchwoodManaCost(boolean staff, String capTag, int missingVis) {
		// A zero or negative deficit costs nothing.
		if (missingVis <= 0) {
			return 0.0F;
		}
		// Example: a staff with vinteum caps missing 250 points counts only 100, costing 50 × 100
		// / 100 = 50. Missing 20 costs 50 × 20 / 100 = 10.
		return witchwoodManaCost(staff, capTag) * Math.min(missingVis, 100) / 100.0F;
	}
}
