// Stand-in for Minecraft 1.21.1's net.minecraft.world.item.context.UseOnContext (host API, not rebuilt).
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike the real class, the only constructor needs a non-null player, and getClickedFace and
 * getClickLocation are absent.
 */
public class UseOnContext {
    @Nullable private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hitResult;
        this.level = player.level();
        this.itemStack = player.getItemInHand(hand);
    }

    public BlockPos getClickedPos() { return hitResult.getBlockPos(); }

    public InteractionHand getHand() { return hand; }

    public ItemStack getItemInHand() { return itemStack; }

    public Level getLevel() { return level; }

    @Nullable
    public Player getPlayer() { return player; }
}
