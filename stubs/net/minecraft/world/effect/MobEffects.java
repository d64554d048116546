// Stand-in for Minecraft 1.21.1's net.minecraft.world.effect.MobEffects (host API, not rebuilt).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistrationInfo;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla effects the mod names, registered in BuiltInRegistries.MOB_EFFECT when this class loads. */
public class MobEffects {
    public static final Holder<MobEffect> HUNGER = register("hunger", new MobEffect(MobEffectCategory.HARMFUL, 5797459));
    public static final Holder<MobEffect> WITHER = register("wither", new MobEffect(MobEffectCategory.HARMFUL, 7561558));

    private static Holder<MobEffect> register(String name, MobEffect effect) {
        return ((MappedRegistry<MobEffect>) BuiltInRegistries.MOB_EFFECT).register(
                ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name)), effect,
                RegistrationInfo.BUILT_IN);
    }
}
