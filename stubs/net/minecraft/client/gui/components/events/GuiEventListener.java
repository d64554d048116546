// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.components.events.GuiEventListener (host API, not rebuilt).
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }

    default boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }
}
