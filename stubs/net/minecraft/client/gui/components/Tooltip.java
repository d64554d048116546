// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.components.Tooltip (host API, not rebuilt).
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    private final Component message;

    private Tooltip(Component message) { this.message = message; }

    public static Tooltip create(Component message) { return new Tooltip(message); }
}
