// Stand-in for Mojang authlib's com.mojang.authlib.GameProfile (sign-in service, not rebuilt): an id and a name.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
    public UUID getId() { return id; }

    public String getName() { return name; }
}
