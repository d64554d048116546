/*
 * Checks whether research is complete and grants aspect pool points, using tc4modern research
 * storage kept in persistent player data.
 */
package dev.drabetix.forbiddenreforged.compat.research;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import thaumcraft.api.aspects.Aspect;

public final class ResearchManager {
    public static boolean isComplete(Player player, String key) {
        return dev.dalmetec.tc4modern.ResearchProgress.completed(player.getPersistentData()).contains(key);
    }

    public static void addAspectPool(ServerPlayer player, Aspect aspect, int count) {
        // Load, add to the current pool, save and sync run in that order. The count is cast to
        // short, so values beyond its range wrap.
        thaumcraft.common.lib.research.PlayerKnowledge knowledge = dev.dalmetec.tc4modern.ResearchKnowledge.load(player.getPersistentData());
        knowledge.addAspectPool("current", aspect, (short) count);
        dev.dalmetec.tc4modern.ResearchKnowledge.save(player.getPersistentData(), knowledge);
        dev.dalmetec.tc4modern.ThaumometerItem.sync(player, "aspect_pool");
    }
}
