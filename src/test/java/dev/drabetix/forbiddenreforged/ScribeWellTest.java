package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import dev.dalmetec.tc4modern.ResearchKnowledge;
import dev.dalmetec.tc4modern.TC4Modern;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

class ScribeWellTest {
    @Test
    void aDrainedCrystalwellTurnsIntoPrimalPointsAndSpentTools() {
        ServerLevel level = Game.level();
        ServerPlayer player = Game.player(level);
        ItemStack well = new ItemStack(FmItems.CRYSTALWELL.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, well);
        well.getItem().use(level, player, InteractionHand.MAIN_HAND);
        assertSame(well, player.getItemInHand(InteractionHand.MAIN_HAND), "ink left: nothing happens");

        well.setDamageValue(well.getMaxDamage());
        well.getItem().use(level, player, InteractionHand.MAIN_HAND);
        AspectList pool = ResearchKnowledge.load(player.getPersistentData()).getAspectsDiscovered("current");
        for (Aspect primal : Aspect.getPrimalAspects()) {
            assertTrue(pool.getAmount(primal) >= 4 && pool.getAmount(primal) <= 7, primal.getTag());
        }
        ItemStack spent = player.getItemInHand(InteractionHand.MAIN_HAND);
        assertSame(TC4Modern.SCRIBING_TOOLS.get(), spent.getItem());
        assertEquals(spent.getMaxDamage(), spent.getDamageValue());
    }
}
