// Stand-in for Minecraft 1.21.1's net.minecraft.core.Direction (host API, not rebuilt).
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z),
    WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);

    private final int stepX;
    private final int stepY;
    private final int stepZ;
    private final Axis axis;

    Direction(int stepX, int stepY, int stepZ, Axis axis) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.axis = axis;
    }

    public int getStepX() { return stepX; }

    public int getStepY() { return stepY; }

    public int getStepZ() { return stepZ; }

    public Axis getAxis() { return axis; }

    public int get3DDataValue() { return ordinal(); }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public enum Axis { X, Y, Z }
}
