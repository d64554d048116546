/*
 * Plain value holding a wand's cap tag, rod tag and sceptre flag.
 */
package dev.drabetix.forbiddenreforged.compat.wand;

public record WandParts(String cap, String rod, boolean sceptre) {
}
