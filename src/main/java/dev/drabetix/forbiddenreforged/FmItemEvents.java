/*
 * Gives taint coal a random furnace burn time on each fuel query; any other stack passes through
 * untouched.
 */
package dev.drabetix.forbiddenreforged;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;

public final class FmItemEvents {
    private FmItemEvents() { }

    public static void onFuel(final FurnaceFuelBurnTimeEvent event) {
        if (event.getItemStack().is(FmItems.TAINT_COAL.get())) {
            // The upper bound of nextInt is exclusive, so the burn time lands between 1 and 2400
            // ticks.
            event.setBurnTime(ThreadLocalRandom.current().nextInt(1, 2401));
        }
    }
}
