// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.components.AbstractWidget (host API, not rebuilt).
package net.minecraft.client.gui.components;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    protected int width, height;
    private int x, y;
    private Component message;
    @Nullable private Tooltip tooltip;
    public boolean active = true;
    public boolean visible = true;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public final void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Unlike the real widget, no hover state is tracked and the stored tooltip is never shown.
        if (visible) renderWidget(guiGraphics, mouseX, mouseY, partialTick);
    }

    protected abstract void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    public void onClick(double mouseX, double mouseY) {}

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!active || !visible || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height)
            return false;
        // The real widget plays the click sound before onClick; this stub plays none.
        onClick(mouseX, mouseY);
        return true;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    @Nullable public Tooltip getTooltip() { return tooltip; }
    public void setTooltip(@Nullable Tooltip tooltip) { this.tooltip = tooltip; }
}
