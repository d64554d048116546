/*
 * Checks the wrath cage. A cage set to hold a zombie drops one mob crystal when replaced by air,
 * and nothing when set to the same block again. A cage fed 20 wrath and ticked by hand spawns no
 * zombie with no player in the level, but does spawn one within 1000 ticks once a player stands
 * nearby.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class WrathCageTest {
    /**
     * Item entities in the 3x3x3 box around pos, where a dropped crystal would land.
     */
    private static List<ItemEntity> drops(ServerLevel level, BlockPos pos) {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos.getX() - 1, pos.getY() - 1, pos.getZ() - 1, pos.getX() + 2, pos.getY() + 2, pos.getZ() + 2));
    }

    /** Places a wrath cage at pos holding a zombie. */
    private static WrathCageBlockEntity zombieCage(ServerLevel level, BlockPos pos) {
        level.setBlockAndUpdate(pos, FmBlocks.WRATH_CAGE.get().defaultBlockState());
        // The cast relies on placing the block having created its block entity at once.
        WrathCageBlockEntity cage = (WrathCageBlockEntity) level.getBlockEntity(pos);
        cage.setMobId("minecraft:zombie");
        return cage;
    }

    @Test
    void breakingAFilledCageDropsItsCrystalOnce() {
        ServerLevel level = Game.level();
        BlockPos pos = new BlockPos(0, 64, 0);
        zombieCage(level, pos);
        level.setBlockAndUpdate(pos, FmBlocks.WRATH_CAGE.get().defaultBlockState());
        assertTrue(drops(level, pos).isEmpty(), "replacing the cage with itself drops nothing");
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        List<ItemEntity> dropped = drops(level, pos);
        assertEquals(1, dropped.size());
        assertSame(FmItems.MOB_CRYSTAL.get(), dropped.get(0).getItem().getItem());
        // Setting air over air again must not add a second crystal, so the drop count stays at 1.
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        assertEquals(1, drops(level, pos).size());
    }

    @Test
    void aFedCageSpawnsItsMobOnlyWithAPlayerNear() {
        ServerLevel level = Game.level();
        BlockPos pos = new BlockPos(0, 64, 0);
        WrathCageBlockEntity cage = zombieCage(level, pos);
        assertEquals(0, cage.addToContainer(FmAspects.WRATH, 20));
        // A 17x5x17 box: the max corners add 9 and 3, covering 8 blocks each way horizontally and
        // 2 below and above.
        AABB around = new AABB(pos.getX() - 8, pos.getY() - 2, pos.getZ() - 8, pos.getX() + 9, pos.getY() + 3, pos.getZ() + 9);
        for (int tick = 0; tick < 1000; tick++) {
            // The block entity's static tick is driven directly, once per pass, with the block's
            // current state.
            WrathCageBlockEntity.tick(level, pos, level.getBlockState(pos), cage);
        }
        assertTrue(level.getEntitiesOfClass(Zombie.class, around).isEmpty(), "no player near: no spawns");

        ServerPlayer player = Game.player(level);
        // The player stands 2 blocks off on x and z, inside the counted box.
        player.moveTo(2.5, 64, 2.5, 0.0F, 0.0F);
        level.addFreshEntity(player);
        // The loop stops at the first zombie, with 1000 ticks as the limit.
        for (int tick = 0; tick < 1000 && level.getEntitiesOfClass(Zombie.class, around).isEmpty(); tick++) {
            WrathCageBlockEntity.tick(level, pos, level.getBlockState(pos), cage);
        }
        assertFalse(level.getEntitiesOfClass(Zombie.class, around).isEmpty());
    }
}
