// Stand-in for Minecraft 1.21.1's net.minecraft.world.entity.npc.VillagerTrades (host API, not rebuilt).
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    public interface ItemListing {
        @Nullable
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }
}
