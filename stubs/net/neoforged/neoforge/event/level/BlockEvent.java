// Stand-in for NeoForge 21.1's net.neoforged.neoforge.event.level.BlockEvent (host API, not rebuilt).
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;

// The real event holds a LevelAccessor; this stand-in holds the Level.
public abstract class BlockEvent extends Event {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    protected BlockEvent(Level level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() { return level; }

    public BlockPos getPos() { return pos; }

    public BlockState getState() { return state; }
}
