// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.block.SoundType (host API, not rebuilt).
package net.minecraft.world.level.block;

/** Stand-in: keeps volume and pitch only; the break/step/place/hit/fall sounds are not rebuilt. */
public class SoundType {
    public static final SoundType WOOD = new SoundType(1.0F, 1.0F);
    public static final SoundType GRASS = new SoundType(1.0F, 1.0F);
    public static final SoundType STONE = new SoundType(1.0F, 1.0F);
    public static final SoundType METAL = new SoundType(1.0F, 1.5F);
    public static final SoundType WOOL = new SoundType(1.0F, 1.0F);

    public final float volume;
    public final float pitch;

    public SoundType(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }
}
