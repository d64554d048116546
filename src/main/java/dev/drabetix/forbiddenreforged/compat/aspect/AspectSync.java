/*
 * Runs each registrar immediately against a new AspectRegistry; nothing is queued or deferred.
 */
package dev.drabetix.forbiddenreforged.compat.aspect;

import java.util.function.Consumer;

public final class AspectSync {
    public static void addRegistrar(Consumer<AspectRegistry> registrar) {
        registrar.accept(new AspectRegistry());
    }
}
