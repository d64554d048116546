// Stand-in for Minecraft 1.21.1's net.minecraft.world.level.material.MapColor (host API, not rebuilt).
package net.minecraft.world.level.material;

/**
 * Only these four colours exist and there is no lookup by id, unlike the real class.
 */
public class MapColor {
    public static final MapColor METAL = new MapColor(6, 10987431);
    public static final MapColor COLOR_PURPLE = new MapColor(24, 8339378);
    public static final MapColor COLOR_BROWN = new MapColor(26, 6704179);
    public static final MapColor COLOR_BLACK = new MapColor(29, 1644825);

    public final int id;
    public final int col;

    private MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
