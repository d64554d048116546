// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.Font (every glyph counted 6 pixels wide, no glyph rendering).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        String rest = text.getString();
        // Each character counts as 6 pixels and style is dropped; the real Font measures glyphs
        // and keeps styles.
        int max = Math.max(1, maxWidth / 6);
        List<FormattedCharSequence> lines = new ArrayList<>();
        while (rest.length() > max) {
            int cut = rest.lastIndexOf(' ', max);
            if (cut <= 0) cut = max;
            lines.add(FormattedCharSequence.forward(rest.substring(0, cut), Style.EMPTY));
            rest = rest.substring(cut).stripLeading();
        }
        lines.add(FormattedCharSequence.forward(rest, Style.EMPTY));
        return lines;
    }
}
