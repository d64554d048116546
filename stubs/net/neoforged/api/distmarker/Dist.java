// Stand-in for NeoForge 21.1's net.neoforged.api.distmarker.Dist (host API, not rebuilt).
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER;

    public boolean isClient() { return this == CLIENT; }

    public boolean isDedicatedServer() { return this == DEDICATED_SERVER; }
}
