// Stand-in for Minecraft 1.21.1's net.minecraft.core.RegistrationInfo (host API, not rebuilt).
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

public record RegistrationInfo(Lifecycle lifecycle) {
    public static final RegistrationInfo BUILT_IN = new RegistrationInfo(Lifecycle.stable());
}
