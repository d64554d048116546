// Stand-in for Minecraft 1.21.1's net.minecraft.commands.CommandSource (host API, not rebuilt).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void sendSystemMessage(Component component);
}
