/*
 * Picks a texture variant for a face of a taint log. End faces along the log's axis are always
 * STANDARD. Side faces get a variant fixed by face and position: STANDARD 75% of the time,
 * otherwise GROSS or GROSS_2 with equal odds.
 */
package dev.drabetix.forbiddenreforged;

import java.util.Random;

import net.minecraft.core.Direction;

public final class TaintLogTextureVariant {
    public static final int STANDARD = 0;
    public static final int GROSS = 1;
    public static final int GROSS_2 = 2;

    private TaintLogTextureVariant() {
    }

    public static int select(int side, int x, int y, int z) {
        // Seeded from a cheap positional hash so each face keeps the same variant.
        Random random = new Random(side + y + x * z);
        if (random.nextInt(100) < 75) {
            return STANDARD;
        }
        return random.nextBoolean() ? GROSS : GROSS_2;
    }

    public static int variantForDirection(Direction.Axis logAxis, Direction face, int x, int y, int z) {
        // A face on the log's own axis is an end cap, so it never gets a gross variant.
        if (face.getAxis() == logAxis) {
            return STANDARD;
        }
        return select(face.get3DDataValue(), x, y, z);
    }
}
