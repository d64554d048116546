// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.npc.VillagerProfession (host API, not rebuilt).
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Only NONE exists in this stub; vanilla also defines and registers each working profession, such
 * as FARMER and LIBRARIAN, in this class.
 */
public record VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite,
        Predicate<Holder<PoiType>> acquirableJobSite, ImmutableSet<Item> requestedItems,
        ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
    /** The default entry of BuiltInRegistries.VILLAGER_PROFESSION, registered when this class loads. */
    public static final VillagerProfession NONE = Registry.register(BuiltInRegistries.VILLAGER_PROFESSION,
            ResourceLocation.withDefaultNamespace("none"),
            new VillagerProfession("none", poi -> false, poi -> false, ImmutableSet.of(), ImmutableSet.of(), null));

    @Override
    public String toString() {
        return name;
    }
}
