package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import org.junit.jupiter.api.Test;

class EnchantmentEffectsTest {
    @Test
    void wrathAddsToEachHitAndEducationMultipliesExperience() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        Zombie zombie = EntityType.ZOMBIE.create(level);
        var enchantments = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Map<Holder<Enchantment>, Integer> levels = Map.of(enchantments.getOrThrow(FmEnchantments.WRATH), 2,
                enchantments.getOrThrow(FmEnchantments.EDUCATIONAL), 2);
        ItemStack sword = new ItemStack(Items.STICK);
        player.setItemInHand(InteractionHand.MAIN_HAND, sword);

        LivingIncomingDamageEvent plain = new LivingIncomingDamageEvent(zombie, level.damageSources().source(DamageTypes.IN_FIRE, player), 6.0F);
        assertEquals(6.0F, NeoForge.EVENT_BUS.post(plain).getAmount());
        assertEquals(10, NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(zombie, player, 10)).getDroppedExperience());

        sword.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(levels));
        LivingIncomingDamageEvent hit = new LivingIncomingDamageEvent(zombie, level.damageSources().source(DamageTypes.IN_FIRE, player), 6.0F);
        assertEquals(8.5F, NeoForge.EVENT_BUS.post(hit).getAmount());
        assertEquals(70, NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(zombie, player, 10)).getDroppedExperience());
    }
}
