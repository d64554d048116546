// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.GuiGraphics (records drawn text, draws nothing).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    /** Stand-in only: every string drawn, in order, so a test can read what a screen shows. */
    public final List<String> strings = new ArrayList<>();

    public void fill(int minX, int minY, int maxX, int maxY, int color) {}

    public void enableScissor(int minX, int minY, int maxX, int maxY) {}

    public void disableScissor() {}

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        strings.add(text.getString());
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color) {
        strings.add(text.text());
        return x + text.text().length() * 6;
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        strings.add(text.getString());
        return x + text.getString().length() * 6;
    }
}
