/*
 * Attaches aspect lists to the add-on's item and block ids. register hands AspectSync a callback
 * that wraps the registry it receives in a Table and fills in every entry. Each vice shard gets
 * one Nether, two of its own vice and one Crystal. The exceptions are taint, which carries three
 * Taint instead, and lust when it is disabled. The FmAspects fields are read when the callback
 * runs, not when register is called, so they hold whatever FmAspects has assigned by then.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.aspect.AspectRegistrar;
import dev.drabetix.forbiddenreforged.compat.aspect.AspectRegistry;
import dev.drabetix.forbiddenreforged.compat.aspect.AspectSync;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

/**
 * Aspect tags for the add-on's items and blocks, registered through the aspect sync registrar.
 */
public final class FmAspectTags {
    private FmAspectTags() {
    }

    public static void register() {
        // Nothing is tagged here directly; the lambda does the work each time AspectSync calls it
        // with a registry.
        AspectSync.addRegistrar(registry -> new Table(registry).registerAll());
    }

    /**
     * Subclasses AspectRegistrar so the inherited register and tags helpers act on the registry
     * given to the constructor.
     */
    private static final class Table extends AspectRegistrar {
        private Table(AspectRegistry registry) {
            super(registry);
        }

        private void registerAll() {
            // Shards: Nether + the vice itself + crystal.
            registerShard("wrath", tags().add(FmAspects.NETHER, 1).add(FmAspects.WRATH, 2)
                .add(Aspect.CRYSTAL, 1));
            registerShard("envy", tags().add(FmAspects.NETHER, 1).add(FmAspects.ENVY, 2)
                .add(Aspect.CRYSTAL, 1));
            registerShard("taint", tags().add(Aspect.TAINT, 3).add(Aspect.CRYSTAL, 1));
            registerShard("pride", tags().add(FmAspects.NETHER, 1).add(FmAspects.PRIDE, 2)
                .add(Aspect.CRYSTAL, 1));
            registerShard("sloth", tags().add(FmAspects.NETHER, 1).add(FmAspects.SLOTH, 2)
                .add(Aspect.CRYSTAL, 1));
            // Greed uses the base Aspect.GREED, since FmAspects defines no greed field.
            registerShard("greed", tags().add(FmAspects.NETHER, 1).add(Aspect.GREED, 2)
                .add(Aspect.CRYSTAL, 1));
            if (!FmConfig.lustDisabled()) {
                registerShard("lust", tags().add(FmAspects.NETHER, 1).add(FmAspects.LUST, 2)
                    .add(Aspect.CRYSTAL, 1));
            } else {
                // The lust aspect is not registered in this case, so the shard gets a stand-in tag.
                registerShard("lust", tags().add(Aspect.VOID, 1));
            }
            // Gluttony is registered by full id instead of through registerShard, which would
            // build the same forbiddenmagic:gluttony_shard id.
            register("forbiddenmagic:gluttony_shard", tags().add(FmAspects.NETHER, 1)
                .add(FmAspects.GLUTTONY, 2).add(Aspect.CRYSTAL, 1));
            register("forbiddenmagic:emerald_fragment", tags().add(Aspect.CRYSTAL, 1));
            register("forbiddenmagic:black_dye", tags().add(Aspect.DARKNESS, 1));
            register("forbiddenmagic:taint_coal", tags().add(Aspect.TAINT, 2).add(Aspect.ENTROPY, 2));
            register("forbiddenmagic:taint_fruit", tags().add(Aspect.TAINT, 2).add(Aspect.POISON, 1));
            register("forbiddenmagic:taint_log", tags().add(Aspect.TREE, 4).add(Aspect.TAINT, 2));
            register("forbiddenmagic:taint_planks", tags().add(Aspect.TREE, 1).add(Aspect.TAINT, 1));
            // Smooth and brick taint stone carry identical tags.
            register("forbiddenmagic:taint_stone_smooth", tags().add(Aspect.EARTH, 2).add(Aspect.TAINT, 2));
            register("forbiddenmagic:taint_stone_brick", tags().add(Aspect.EARTH, 2).add(Aspect.TAINT, 2));
            register("forbiddenmagic:star_block", tags().add(Aspect.MAGIC, 8).add(Aspect.CRYSTAL, 8));
            register("forbiddenmagic:taint_leaves", tags().add(Aspect.PLANT, 2).add(Aspect.TAINT, 2));
            register("forbiddenmagic:taint_sapling", tags().add(Aspect.PLANT, 2).add(Aspect.TREE, 1)
                .add(Aspect.TAINT, 2));
            register("forbiddenmagic:umbral_rose", tags().add(Aspect.PLANT, 2).add(Aspect.DARKNESS, 2));
            register("forbiddenmagic:umbral_rose_bush", tags().add(Aspect.PLANT, 3).add(Aspect.DARKNESS, 3));
            register("forbiddenmagic:arcane_cake", tags().add(Aspect.HUNGER, 4)
                .add(FmAspects.GLUTTONY, 4).add(Aspect.CRAFT, 2));
            register("forbiddenmagic:mob_crystal", tags().add(Aspect.MIND, 2).add(Aspect.ENERGY, 2));
            register("forbiddenmagic:diabolist_fork", tags().add(Aspect.WEAPON, 2).add(Aspect.MECHANISM, 1));
            register("forbiddenmagic:wrath_cage", tags().add(FmAspects.WRATH, 4)
                .add(Aspect.BEAST, 4).add(Aspect.MECHANISM, 4));
        }

        /**
         * Builds the id from the vice name, so wrath becomes forbiddenmagic:wrath_shard.
         */
        private void registerShard(String vice, AspectList aspects) {
            register("forbiddenmagic:" + vice + "_shard", aspects);
        }
    }
}
