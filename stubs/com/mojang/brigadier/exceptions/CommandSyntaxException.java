// Stand-in for Mojang Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException (host API, not rebuilt).
package com.mojang.brigadier.exceptions;

// The real exception carries an exception type and a Message; here it carries the text only.
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message, null, false, false); }
}
