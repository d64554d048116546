/*
 * Immutable record holding three enchantment sets, one name per set, and the phase that marks the
 * active slot. It has a codec for saved data and a stream codec for the network. store replaces
 * the active slot and advance moves to the next phase, each returning a new instance. The compact
 * constructor rejects any state without exactly three slots and a phase from 0 to 2.
 */
package dev.drabetix.forbiddenreforged;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * Three stored enchantment sets with their names, and the phase that picks the active one.
 */
public record MorphState(int phase, List<ItemEnchantments> sets, List<String> names) {
	public static final int PHASES = 3;
	/**
	 * Phase 0, with empty enchantments and empty names in all three slots.
	 */
	public static final MorphState EMPTY = new MorphState(0,
			List.of(ItemEnchantments.EMPTY, ItemEnchantments.EMPTY, ItemEnchantments.EMPTY),
			List.of("", "", ""));

	public MorphState {
		// The immutable copies stop later changes to the caller's lists from reaching this record;
		// List.copyOf also rejects null elements.
		sets = List.copyOf(sets);
		names = List.copyOf(names);
		if (sets.size() != PHASES || names.size() != PHASES || phase < 0 || phase >= PHASES) {
			throw new IllegalArgumentException("morph state needs three slots and a phase in range");
		}
	}

	/**
	 * Saved data with a phase outside 0 to 2, or lists not exactly three long, fails to decode
	 * rather than reaching the constructor.
	 */
	public static final Codec<MorphState> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.intRange(0, PHASES - 1).fieldOf("phase").forGetter(MorphState::phase),
			ItemEnchantments.CODEC.listOf(PHASES, PHASES).fieldOf("sets").forGetter(MorphState::sets),
			Codec.STRING.listOf(PHASES, PHASES).fieldOf("names").forGetter(MorphState::names)
	).apply(instance, MorphState::new));

	/**
	 * The phase is sent as a plain VarInt and the lists may hold up to three entries. A wrong size
	 * or phase therefore reaches the constructor and throws there.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MorphState> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, MorphState::phase,
			ItemEnchantments.STREAM_CODEC.apply(ByteBufCodecs.list(PHASES)), MorphState::sets,
			ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list(PHASES)), MorphState::names,
			MorphState::new);

	public MorphState store(ItemEnchantments set, String name) {
		// Arrays from the immutable lists let one slot be replaced before the lists are rebuilt.
		ItemEnchantments[] newSets = sets.toArray(new ItemEnchantments[0]);
		String[] newNames = names.toArray(new String[0]);
		newSets[phase] = set;
		newNames[phase] = name;
		return new MorphState(phase, List.of(newSets), List.of(newNames));
	}

	public MorphState advance() {
		// Wraps 2 back to 0, so three calls return to the starting phase.
		return new MorphState((phase + 1) % PHASES, sets, names);
	}

	/** The tint color per phase. */
	public int tintColor() {
		// Phase 0 takes the default colour.
		return switch (phase) {
			case 1 -> 0xFF0010CC;
			case 2 -> 0xFFE5DA00;
			default -> 0xFF980000;
		};
	}

	public ItemEnchantments currentSet() {
		return sets.get(phase);
	}

	public String currentName() {
		return names.get(phase);
	}
}
