/*
 * Declares the mod's block entity types in a deferred register under the forbiddenmagic namespace;
 * register must receive the mod event bus for them to be created.
 */
package dev.drabetix.forbiddenreforged;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class FmBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "forbiddenmagic");

    /**
     * FmBlocks.WRATH_CAGE.get() sits inside the lambda, so the block is looked up only when the
     * type is built during registration, not when this class loads.
     */
    public static final Supplier<BlockEntityType<WrathCageBlockEntity>> WRATH_CAGE =
            BLOCK_ENTITIES.register("wrath_cage", () -> BlockEntityType.Builder
                    .of(WrathCageBlockEntity::new, FmBlocks.WRATH_CAGE.get())
                    .build(null));

    private FmBlockEntities() {
    }

    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
