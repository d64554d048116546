// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.component.CustomData (host API, not rebuilt).
package net.minecraft.world.item.component;

public final class CustomData {
}
