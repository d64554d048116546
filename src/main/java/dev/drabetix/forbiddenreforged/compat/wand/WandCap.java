/*
 * Value type wrapping the string tag that names a wand cap.
 */
package dev.drabetix.forbiddenreforged.compat.wand;

public record WandCap(String tag) {
}
