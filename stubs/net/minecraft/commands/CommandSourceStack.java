// Stand-in for Minecraft 1.21.1's net.minecraft.commands.CommandSourceStack (host API, not rebuilt).
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

// Keeps only the message sink and permission level of the real stack (no position, level or entity).
public class CommandSourceStack {
    private final CommandSource source;
    private final int permissionLevel;

    public CommandSourceStack(CommandSource source, int permissionLevel) {
        this.source = source;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    // The broadcast flag would also tell other operators; there are none here.
    public void sendSuccess(Supplier<Component> messageSupplier, boolean allowLogging) {
        source.sendSystemMessage(messageSupplier.get());
    }

    public void sendFailure(Component message) {
        source.sendSystemMessage(Component.empty().append(message).withStyle(ChatFormatting.RED));
    }
}
