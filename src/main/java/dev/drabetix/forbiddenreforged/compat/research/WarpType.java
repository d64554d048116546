/*
 * Lists three warp kinds whose names Warp.add maps onto tc4modern warp kinds.
 */
package dev.drabetix.forbiddenreforged.compat.research;

public enum WarpType {
    TEMPORARY,
    STICKY,
    PERMANENT
}
