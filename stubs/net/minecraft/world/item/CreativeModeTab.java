// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.CreativeModeTab (host API, not rebuilt).
package net.minecraft.world.item;

public class CreativeModeTab {
}
