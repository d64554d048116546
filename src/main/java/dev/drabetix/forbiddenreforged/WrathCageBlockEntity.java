/*
 * Block entity that spawns a chosen mob on a timer, paid for with essentia. It keeps a mob id and
 * three counters capped at 64 each: essentia of the mob's own aspect, wrath and sloth. Each server
 * tick draws at most one point from an adjacent essentia transport, turns a cost's worth of one
 * counter into fuel for several spawns, counts down the spawn delay and then spawns a round of
 * mobs near a player. Through the Thaumcraft interfaces it takes essentia in but never gives any
 * out, with mode choosing which aspect it reports and asks for; all state is saved to NBT.
 */
package dev.drabetix.forbiddenreforged;

import dev.drabetix.forbiddenreforged.compat.aspect.AspectSource;
import dev.drabetix.forbiddenreforged.compat.blockentity.TcBlockEntity;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;
import thaumcraft.api.aspects.IEssentiaTransport;

public class WrathCageBlockEntity extends TcBlockEntity implements AspectSource, IEssentiaTransport {
    /**
     * Cap applied to special, wrath and sloth separately.
     */
    private static final int MAX_STORED = 64;
    /**
     * A round stops once this many entities of the mob's type are inside the spawn box.
     */
    private static final int MAX_NEARBY = 6;
    /**
     * Horizontal reach of both the spawn box and the random spawn offset.
     */
    private static final int SPAWN_RANGE = 4;
    private static final int SPAWN_COUNT = 3;
    /**
     * A round needs a player within this distance of the block center.
     */
    private static final int PLAYER_RANGE = 16;
    /**
     * Suction reported on every face while wrath cost is positive.
     */
    private static final int SUCTION = 128;

    @Nullable private String mobId;
    /**
     * Stored essentia of the current mob's aspect, as given by mobAspect.
     */
    private int special;
    private int wrath;
    private int sloth;
    /**
     * Spawns left from the last purchase; one is used per mob actually added, and with cost 0 it
     * is never filled or used.
     */
    private int fuel;
    /**
     * Ticks left before the next round; counts down only on ticks where spawning is allowed and
     * fuel is in hand.
     */
    private int spawnDelay = 20;
    /**
     * True when the last fuel was bought with sloth, which lengthens every delay set afterwards.
     */
    private boolean slothful;
    /** 0 = mob aspect, 1 = wrath, 2 = sloth. Selects the reported aspects and the suction type. */
    private int mode;

    public WrathCageBlockEntity(BlockPos pos, BlockState state) {
        this(FmBlockEntities.WRATH_CAGE.get(), pos, state);
    }

    protected WrathCageBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Nullable
    public String getMobId() {
        return mobId;
    }

    public void cycleMode() {
        // Cycles 0, 1, 2 and back to 0; any value above 2 also returns to 0.
        mode = mode >= 2 ? 0 : mode + 1;
        sync();
    }

    public void setMobId(@Nullable String mobId) {
        // Special essentia is mob-specific; keep wrath/sloth when changing mobs.
        if (!Objects.equals(this.mobId, mobId)) {
            this.special = 0;
        }
        this.mobId = mobId;
        sync();
    }

    public static boolean shouldSpawn(boolean powered, boolean configured,
            int fuel, int cost, int storedEssentia) {
        // A redstone signal always blocks spawning. Example: cost 8 and fuel 0 with special 4 and
        // wrath 6 passes on the total of 10, though no single counter can pay; tick then buys
        // nothing and stops before the delay.
        return !powered && configured && (cost == 0 || fuel > 0 || storedEssentia >= cost);
    }

    /** Sloth-fuelled rounds wait longer. */
    public static int nextDelay(RandomSource random, boolean slothful) {
        // Gives 200 to 299 ticks, or 400 to 499 when slothful.
        int delay = 200 + random.nextInt(100);
        return slothful ? delay + 200 : delay;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, WrathCageBlockEntity cage) {
        if (level.isClientSide() || !FmConfig.wrathCage()) {
            return;
        }
        int cost = FmConfig.wrathCost();

        // Pull essentia only while spawning costs something, a mob is set and there is room.
        if (cost > 0 && cage.mobId != null && cage.hasRoom()) {
            cage.drawEssentia(level, pos);
        }

        // Drawing happens first, so a point pulled this tick already counts toward the stored
        // total.
        if (!shouldSpawn(level.hasNeighborSignal(pos), cage.mobId != null,
                cage.fuel, cost, cage.special + cage.wrath + cage.sloth)) {
            return;
        }

        // Buy fuel with mob essentia first, then wrath, then sloth.
        if (cost > 0 && cage.fuel <= 0) {
            // Only one counter is spent per purchase, and only once fuel has run out, so leftovers
            // below cost in several counters are never pooled.
            if (cage.special >= cost) {
                cage.special -= cost;
                cage.fuel = FmConfig.wrathEff();
                cage.slothful = false;
                cage.sync();
            } else if (cage.wrath >= cost) {
                cage.wrath -= cost;
                cage.fuel = FmConfig.wrathEff();
                cage.slothful = false;
                cage.sync();
            } else if (cage.sloth >= cost) {
                cage.sloth -= cost;
                cage.fuel = FmConfig.wrathEff();
                cage.slothful = true;
                cage.sync();
            }
        }
        // With nothing affordable the tick ends here and the delay does not count down.
        if (cage.fuel <= 0 && cost > 0) {
            return;
        }
        // Once the delay reaches 0, a round is tried every tick until spawnRound sets a new delay.
        if (cage.spawnDelay > 0) {
            cage.spawnDelay--;
            return;
        }
        if (level instanceof ServerLevel serverLevel) {
            cage.spawnRound(serverLevel, pos);
        }
    }

    private boolean hasRoom() {
        // True while any counter is below its cap, even if the others are full.
        return special < MAX_STORED || wrath < MAX_STORED || sloth < MAX_STORED;
    }

    private void drawEssentia(Level level, BlockPos pos) {
        Aspect mobAspect = mobAspect();
        int cost = FmConfig.wrathCost();
        // At most one point is taken per tick, since the first successful take returns; a neighbor
        // is used only if it allows output on the side facing this cage.
        for (Direction direction : Direction.values()) {
            if (!(level.getBlockEntity(pos.relative(direction)) instanceof IEssentiaTransport source)) {
                continue;
            }
            Direction faceTowardCage = direction.getOpposite();
            if (!source.canOutputTo(faceTowardCage)) {
                continue;
            }
            // Mob essentia is always preferred; wrath is taken only while special cannot pay a
            // cost, and sloth only while neither special nor wrath can.
            if (special < MAX_STORED && source.takeEssentia(mobAspect, 1, faceTowardCage) == 1) {
                special++;
                sync();
                return;
            }
            if (FmAspects.WRATH != null && wrath < MAX_STORED && special < cost
                    && source.takeEssentia(FmAspects.WRATH, 1, faceTowardCage) == 1) {
                wrath++;
                sync();
                return;
            }
            if (FmAspects.SLOTH != null && sloth < MAX_STORED && special < cost && wrath < cost
                    && source.takeEssentia(FmAspects.SLOTH, 1, faceTowardCage) == 1) {
                sloth++;
                sync();
                return;
            }
        }
    }

    private void spawnRound(ServerLevel level, BlockPos pos) {
        // Without a nearby player the delay is not reset, so the next tick tries again.
        if (level.getNearestPlayer(pos.getX() + 0.5, pos.getY() + 0.5,
                pos.getZ() + 0.5, PLAYER_RANGE, false) == null) {
            return;
        }
        ResourceLocation id = mobId == null ? null : ResourceLocation.tryParse(mobId);
        // An unknown or unparsable id uses up the round: the delay resets but no fuel is spent.
        if (id == null || !BuiltInRegistries.ENTITY_TYPE.containsKey(id)) {
            spawnDelay = nextDelay(level.getRandom(), slothful);
            return;
        }
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getOptional(id).orElse(null);
        if (type == null) {
            spawnDelay = nextDelay(level.getRandom(), slothful);
            return;
        }
        // Covers 4 blocks each way horizontally around the block, and from one block level below
        // it to one above.
        AABB nearby = new AABB(pos.getX() - SPAWN_RANGE, pos.getY() - 1,
                pos.getZ() - SPAWN_RANGE, pos.getX() + SPAWN_RANGE + 1,
                pos.getY() + 2, pos.getZ() + SPAWN_RANGE + 1);
        int cost = FmConfig.wrathCost();
        // Up to three attempts; with a positive cost the loop also stops once fuel runs out
        // mid-round.
        for (int i = 0; i < SPAWN_COUNT && (fuel > 0 || cost <= 0); i++) {
            var entity = type.create(level, null, pos,
                    MobSpawnType.SPAWNER, false, false);
            if (entity == null) {
                break;
            }
            // Cap the number of same-type mobs around the cage.
            if (level.getEntitiesOfClass(Entity.class, nearby,
                    candidate -> candidate.getType() == type).size() >= MAX_NEARBY) {
                break;
            }
            // Each offset is the difference of two random doubles times 4, so x and z land within
            // 4 blocks of the center and lean toward it; y is the block's own level, one below or
            // one above.
            double x = pos.getX() + 0.5 + (level.getRandom().nextDouble()
                    - level.getRandom().nextDouble()) * SPAWN_RANGE;
            double y = pos.getY() + level.getRandom().nextInt(3) - 1;
            double z = pos.getZ() + 0.5 + (level.getRandom().nextDouble()
                    - level.getRandom().nextDouble()) * SPAWN_RANGE;
            entity.moveTo(x, y, z, level.getRandom().nextFloat() * 360.0F, 0.0F);
            // A blocked or liquid spot skips this attempt without spending fuel; the created
            // entity is simply not added.
            if (!level.noCollision(entity) || level.containsAnyLiquid(entity.getBoundingBox())) {
                continue;
            }
            level.addFreshEntity(entity);
            // Fuel drops only when positive, so with cost 0 it stays at 0.
            if (fuel > 0) {
                fuel--;
            }
        }
        // The delay resets after any round that got this far, however many mobs were added.
        spawnDelay = nextDelay(level.getRandom(), slothful);
    }

    private Aspect mobAspect() {
        Aspect aspect = FmSpawnerMobs.aspect(mobId);
        // Falls back to GREED when the lookup gives null, so suction and matching always have an
        // aspect.
        return aspect == null ? Aspect.GREED : aspect;
    }

    public static ItemStack crystalForBreak(WrathCageBlockEntity cage) {
        // Always returns a crystal, blank when no mob is set.
        ItemStack drop = new ItemStack(FmItems.MOB_CRYSTAL.get());
        if (cage.mobId != null) {
            MobCrystalItem.setMob(drop, cage.mobId);
        }
        return drop;
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        super.preRemoveSideEffects(pos, state);
        // An empty cage drops nothing here; otherwise a crystal carrying its mob is spawned at the
        // block center.
        if (mobId == null || level == null) {
            return;
        }
        ItemEntity drop = new ItemEntity(level, pos.getX() + 0.5,
                pos.getY() + 0.5, pos.getZ() + 0.5, crystalForBreak(this));
        level.addFreshEntity(drop);
    }

    @Override
    public AspectList getAspects() {
        AspectList aspects = new AspectList();
        // Reports nothing while cost is zero or negative or no mob is set; otherwise only the
        // aspect chosen by mode, and nothing if that aspect field is null.
        if (FmConfig.wrathCost() <= 0 || mobId == null) {
            return aspects;
        }
        if (mode == 0) {
            aspects.add(mobAspect(), special);
        } else if (mode == 1) {
            if (FmAspects.WRATH != null) aspects.add(FmAspects.WRATH, wrath);
        } else if (FmAspects.SLOTH != null) {
            aspects.add(FmAspects.SLOTH, sloth);
        }
        return aspects;
    }

    @Override
    public void setAspects(AspectList aspects) {
        // Contents change only through addEssentia.
    }

    @Override
    public boolean doesContainerAccept(Aspect aspect) {
        return FmConfig.wrathCost() > 0
                && (aspect == FmAspects.WRATH || aspect == FmAspects.SLOTH || aspect == mobAspect());
    }

    @Override
    public int addToContainer(Aspect aspect, int amount) {
        // Returns what was not stored: with special at 60, adding 10 of the mob aspect stores 4
        // and returns 6.
        return amount - addEssentia(aspect, amount, Direction.UP);
    }

    public boolean takeFromContainer(Aspect aspect, int amount) {
        return false; // read-only AspectSource
    }

    @Override
    public boolean doesContainerContainAmount(Aspect aspect, int amount) {
        if (aspect == FmAspects.WRATH) return wrath >= amount;
        if (aspect == FmAspects.SLOTH) return sloth >= amount;
        if (aspect == mobAspect()) return special >= amount;
        return false;
    }

    @Override
    public int containerContains(Aspect aspect) {
        if (aspect == FmAspects.WRATH) return wrath;
        if (aspect == FmAspects.SLOTH) return sloth;
        if (aspect == mobAspect()) return special;
        return 0;
    }

    public boolean isConnectable(Direction face) {
        // Transports connect only while essentia costs something.
        return FmConfig.wrathCost() > 0;
    }

    public boolean canInputFrom(Direction face) {
        return true;
    }

    @Override
    public boolean canOutputTo(Direction face) {
        // Never outputs, so drawEssentia on a neighboring cage skips this one.
        return false;
    }

    public void setSuction(@Nullable Aspect aspect, int amount) {
    }

    @Nullable
    public Aspect getSuctionType(Direction face) {
        // Mode picks the suction aspect; modes 1 and 2 return whatever FmAspects holds, which can
        // be null.
        if (FmConfig.wrathCost() <= 0) return null;
        if (mode == 0) return mobAspect();
        return mode == 1 ? FmAspects.WRATH : FmAspects.SLOTH;
    }

    public int getSuctionAmount(Direction face) {
        return FmConfig.wrathCost() > 0 ? SUCTION : 0;
    }

    @Override
    public int takeEssentia(Aspect aspect, int amount, Direction face) {
        return 0;
    }

    public int addEssentia(Aspect aspect, int amount, Direction face) {
        // The face is ignored; any side can fill any counter.
        if (amount <= 0 || !doesContainerAccept(aspect)) {
            return 0;
        }
        // Clamps to the room left: wrath 62 with amount 5 accepts 2, and a counter at or above 64
        // accepts 0.
        int accepted = Math.min(amount, Math.max(0, MAX_STORED - containerContains(aspect)));
        if (aspect == mobAspect()) special += accepted;
        else if (aspect == FmAspects.WRATH) wrath += accepted;
        else if (aspect == FmAspects.SLOTH) sloth += accepted;
        // Syncs only when something was stored.
        if (accepted > 0) {
            sync();
        }
        return accepted;
    }

    @Nullable
    public Aspect getEssentiaType(Direction face) {
        // Reports the same aspect it asks for, so type and amount both follow mode.
        return getSuctionType(face);
    }

    public int getEssentiaAmount(Direction face) {
        // Ignores wrath cost, unlike getEssentiaType; any mode other than 0 or 1 reads sloth.
        if (mode == 0) return special;
        return mode == 1 ? wrath : sloth;
    }

    public int getMinimumSuction() {
        return 0;
    }

    public boolean renderExtendedTube() {
        return false;
    }

    @Override
    protected void saveAdditional(CompoundTag output, HolderLookup.Provider registries) {
        super.saveAdditional(output, registries);
        // MobId is left out when null, which loadAdditional reads back as no mob.
        if (mobId != null) output.putString("MobId", mobId);
        output.putInt("Special", special);
        output.putInt("Wrath", wrath);
        output.putInt("Sloth", sloth);
        output.putInt("Fuel", fuel);
        output.putInt("Delay", spawnDelay);
        output.putBoolean("Slothful", slothful);
        output.putInt("Mode", mode);
    }

    @Override
    protected void loadAdditional(CompoundTag input, HolderLookup.Provider registries) {
        super.loadAdditional(input, registries);
        mobId = input.contains("MobId") ? input.getString("MobId") : null;
        special = input.contains("Special") ? input.getInt("Special") : 0;
        wrath = input.contains("Wrath") ? input.getInt("Wrath") : 0;
        sloth = input.contains("Sloth") ? input.getInt("Sloth") : 0;
        fuel = input.contains("Fuel") ? input.getInt("Fuel") : 0;
        // Missing keys fall back to the field defaults, including the 20-tick start delay;
        // Slothful relies on getBoolean giving false when the key is absent.
        spawnDelay = input.contains("Delay") ? input.getInt("Delay") : 20;
        slothful = input.getBoolean("Slothful");
        mode = input.contains("Mode") ? input.getInt("Mode") : 0;
    }
}
