// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.enchantment.ItemEnchantments (host API, not rebuilt).
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Enchantment levels in insertion order; levels of 0 or less are left out. */
public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    public static final Codec<ItemEnchantments> CODEC = new Codec<>() { };
    /** Sends the entry count, then each enchantment's id and level; ids are looked up in the buffer's registries. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemEnchantments> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public ItemEnchantments decode(RegistryFriendlyByteBuf buffer) {
            Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>();
            for (int i = buffer.readVarInt(); i > 0; i--) {
                ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(buffer.readUtf()));
                levels.put(buffer.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key), buffer.readVarInt());
            }
            return new ItemEnchantments(levels);
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, ItemEnchantments value) {
            // The real codec sends registry network ids and a tooltip flag, so this byte layout
            // differs from the game's.
            buffer.writeVarInt(value.levels.size());
            value.levels.forEach((enchantment, level) -> {
                buffer.writeUtf(enchantment.getRegisteredName());
                buffer.writeVarInt(level);
            });
        }
    };

    private final Map<Holder<Enchantment>, Integer> levels;

    /**
     * The real constructor throws for a level below 0 or above 255; here nothing throws and any
     * positive level is kept.
     */
    public ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
        Map<Holder<Enchantment>, Integer> kept = new LinkedHashMap<>();
        levels.forEach((enchantment, level) -> {
            if (level > 0) {
                kept.put(enchantment, level);
            }
        });
        this.levels = kept;
    }

    /**
     * The name fallback lets a different holder with the same id match, which the real holder
     * lookup does not.
     */
    public int getLevel(Holder<Enchantment> enchantment) {
        for (Map.Entry<Holder<Enchantment>, Integer> entry : levels.entrySet()) {
            if (entry.getKey().is(enchantment) || entry.getKey().getRegisteredName().equals(enchantment.getRegisteredName())) {
                return entry.getValue();
            }
        }
        return 0;
    }

    public boolean isEmpty() { return levels.isEmpty(); }

    @Override
    public boolean equals(Object o) { return o instanceof ItemEnchantments e && e.levels.equals(levels); }

    @Override
    public int hashCode() { return levels.hashCode(); }

    @Override
    public String toString() { return "ItemEnchantments" + levels; }
}
