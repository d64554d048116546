/*
 * Value type wrapping the string tag that names a wand rod.
 */
package dev.drabetix.forbiddenreforged.compat.wand;

public record WandRod(String tag) {
}
