// Stand-in for NeoForge 21.1's net.neoforged.neoforge.common.util.FakePlayer (host API, not rebuilt).
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;

/** A server player that no client controls, used by machines; it cannot be hurt. */
public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, GameProfile name) {
        super(level, name);
    }

    @Override
    public boolean isInvulnerableTo(DamageSource source) {
        return true;
    }
}
