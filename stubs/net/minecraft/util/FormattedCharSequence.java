// Stand-in for Minecraft 1.21.1's net.minecraft.util.FormattedCharSequence (host API, not rebuilt).
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {
    String text();

    static FormattedCharSequence forward(String text, Style style) { return () -> text; }
}
