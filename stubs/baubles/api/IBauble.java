// Stand-in for Baubles' baubles.api.IBauble as exposed by the tc4modern port (host API, not rebuilt).
package baubles.api;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IBauble {
    BaubleType getBaubleType(ItemStack stack);

    default int getRunicCharge(ItemStack stack) {
        return 0;
    }

    default void onWornTick(ItemStack stack, LivingEntity player) {
    }

    default void onEquipped(ItemStack stack, LivingEntity player) {
    }

    default void onUnequipped(ItemStack stack, LivingEntity player) {
    }
}
