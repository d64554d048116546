// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.TooltipFlag (host API, not rebuilt).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;
    TooltipFlag ADVANCED = () -> true;

    boolean isAdvanced();
}
