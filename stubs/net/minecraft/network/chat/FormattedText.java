// Stand-in for Minecraft 1.21.1's net.minecraft.network.chat.FormattedText (host API, not rebuilt).
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
