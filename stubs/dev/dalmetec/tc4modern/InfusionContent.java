// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.InfusionContent (host API, not rebuilt): the infusion matrix's
// recipe lookup for enchantment infusions (the block entity itself is not rebuilt).
package dev.dalmetec.tc4modern;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import thaumcraft.common.tiles.infusion.InfusionEnchantments;

public final class InfusionContent {
    private InfusionContent() {
    }

    public static class MatrixEntity {
        @Nullable
        public InfusionEnchantments.Recipe findRecipe(Player player, ItemStack central, Holder<Enchantment> enchantment) {
            for (InfusionEnchantments.Recipe recipe : InfusionEnchantments.all()) {
                if (recipe.acceptsCentral(central, enchantment)) {
                    return recipe;
                }
            }
            return null;
        }
    }
}
