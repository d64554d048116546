// Stand-in for Minecraft 1.21.1's net.minecraft.server.Bootstrap (host API, not rebuilt).
package net.minecraft.server;

/** Loads the vanilla holder classes once so their static entries are in the built-in registries. */
public final class Bootstrap {
    private static volatile boolean isBootstrapped;

    private Bootstrap() {
    }

    public static void bootStrap() {
        if (isBootstrapped) {
            return;
        }
        isBootstrapped = true;
        for (String name : new String[]{"net.minecraft.sounds.SoundEvents", "net.minecraft.core.component.DataComponents",
                "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.effect.MobEffects",
                "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                "net.minecraft.world.entity.EntityType", "net.minecraft.world.level.block.entity.BlockEntityType",
                "net.minecraft.world.entity.npc.VillagerProfession"}) {
            try {
                Class.forName(name, true, Bootstrap.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
                // a holder class the stand-ins do not have
            }
        }
    }
}
