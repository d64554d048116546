// Stand-in for Minecraft 1.21.1's net.minecraft.network.chat.Style (host API, not rebuilt).
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(EnumSet.noneOf(ChatFormatting.class));
    private final Set<ChatFormatting> formats;

    private Style(Set<ChatFormatting> formats) { this.formats = formats; }

    /**
     * Formats only pile up here; in Minecraft a later color replaces an earlier one.
     */
    public Style applyFormats(ChatFormatting... add) {
        Set<ChatFormatting> next = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        for (ChatFormatting f : add) next.add(f);
        return new Style(next);
    }

    public boolean has(ChatFormatting format) { return formats.contains(format); }
}
