// Stand-in for Mojang Brigadier's com.mojang.brigadier.tree.CommandNode (host API, not rebuilt).
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final Predicate<S> requirement;
    private Command<S> command;

    protected CommandNode(Command<S> command, Predicate<S> requirement) {
        this.command = command;
        this.requirement = requirement;
    }

    public Command<S> getCommand() { return command; }

    public Collection<CommandNode<S>> getChildren() { return children.values(); }

    public CommandNode<S> getChild(String name) { return children.get(name); }

    public boolean canUse(S source) { return requirement.test(source); }

    public abstract String getName();

    // As in Brigadier, registering a node with an existing name merges it into the existing one.
    public void addChild(CommandNode<S> node) {
        // Brigadier throws when the added node is a root node; this stub accepts it.
        CommandNode<S> child = children.get(node.getName());
        if (child != null) {
            if (node.getCommand() != null) {
                child.command = node.getCommand();
            }
            for (CommandNode<S> grandchild : node.getChildren()) {
                child.addChild(grandchild);
            }
        } else {
            children.put(node.getName(), node);
        }
    }
}
