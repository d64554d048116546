// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.state.properties.NoteBlockInstrument (host API, not rebuilt).
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    BASEDRUM,
    BASS,
    PLING
}
