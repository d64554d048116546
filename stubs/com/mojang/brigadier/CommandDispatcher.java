// Stand-in for Mojang Brigadier's com.mojang.brigadier.CommandDispatcher (host API, not rebuilt).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

// Parses space-separated literal paths through the registered tree; argument nodes are not rebuilt.
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() { return root; }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Strips a leading slash, which Brigadier's dispatcher does not do.
        String command = input.startsWith("/") ? input.substring(1) : input;
        CommandNode<S> node = root;
        int cursor = 0;
        for (String word : command.trim().split(" +")) {
            CommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source)) {
                throw new CommandSyntaxException("Unknown or incomplete command, see below for error at position " + cursor + ": " + input);
            }
            node = child;
            cursor += word.length() + 1;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, input));
    }
}
