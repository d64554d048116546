// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.components.AbstractButton (host API, not rebuilt).
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    @Override
    public void onClick(double mouseX, double mouseY) { onPress(); }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Only the label is drawn here; the real AbstractButton draws the button sprite first.
        renderString(guiGraphics, Minecraft.getInstance().font, (active ? 0xFFFFFF : 0xA0A0A0) | 0xFF000000);
    }

    public void renderString(GuiGraphics guiGraphics, Font font, int color) {
        guiGraphics.drawCenteredString(font, getMessage(), getX() + getWidth() / 2, getY() + (getHeight() - 8) / 2, color);
    }
}
