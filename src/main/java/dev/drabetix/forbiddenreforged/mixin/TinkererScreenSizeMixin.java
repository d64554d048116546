/*
 * Mixes into the enchanter screen to widen its entry range and page its choices. Every literal 40
 * in the screen becomes FmTinkerer.totalEntries, and the 16-choice cap in available is lifted so
 * it gathers every choice. Then its result is cut to one 16-item page. The page index and page
 * count are shared state: available sets the count, mouseScrolled moves the index, and render
 * shows both.
 */
package dev.drabetix.forbiddenreforged.mixin;

import dev.drabetix.forbiddenreforged.FmTinkerer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lets the enchanter screen cover every tinkerer entry and pages its choices 16 at a time,
 *  switching pages with the mouse wheel. */
@Pseudo
@Mixin(targets = "dev.dalmetec.ttmodern.EnchanterScreen", remap = false)
public abstract class TinkererScreenSizeMixin extends Screen {

    protected TinkererScreenSizeMixin(Component t) { super(t); }

    /**
     * Zero-based index of the shown page. It is only clamped the next time available runs.
     */
    @Unique private int forbiddenmagic$page;
    /**
     * Starts at 1 so scrolling does nothing before available has counted the choices.
     */
    @Unique private int forbiddenmagic$pages = 1;

    /**
     * require = 1 makes the mixin fail at load unless at least one 40 is found across the screen's
     * methods.
     */
    @ModifyConstant(method = "*", constant = @Constant(intValue = 40), require = 1)
    private int count(int original) { return FmTinkerer.totalEntries; }

    @ModifyConstant(method = "available", constant = @Constant(intValue = 16), require = 1)
    private int allChoices(int original) { return Integer.MAX_VALUE; }

    @Inject(method = "available", at = @At("RETURN"), cancellable = true)
    private void page(CallbackInfoReturnable<List<Integer>> cir) {
        List<Integer> all = cir.getReturnValue();
        // Rounds up and never goes below 1. For example, 35 choices give (35+15)/16 = 3 pages, and
        // 0 choices give 1.
        forbiddenmagic$pages = Math.max(1, (all.size() + 15) / 16);
        // Wraps an index that is out of range after the list shrinks. For example, page 2 with now
        // 2 pages becomes 0.
        forbiddenmagic$page = Math.floorMod(forbiddenmagic$page, forbiddenmagic$pages);
        int from = forbiddenmagic$page * 16;
        // On page 2 of 35 choices this keeps items 32 to 34. The slice is copied into a new list.
        cir.setReturnValue(new ArrayList<>(all.subList(from, Math.min(from + 16, all.size()))));
    }

    @Override
    public boolean mouseScrolled(double x, double y, double h, double v) {
        if (forbiddenmagic$pages > 1 && v != 0) {
            // Wheel up (v > 0) goes back and wheel down goes forward, wrapping at both ends. From
            // page 0, wheel up goes to the last page.
            forbiddenmagic$page = Math.floorMod(forbiddenmagic$page + (v > 0 ? -1 : 1), forbiddenmagic$pages);
            return true;
        }
        return super.mouseScrolled(x, y, h, v);
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void pageHint(GuiGraphics g, int x, int y, float pt, CallbackInfo ci) {
        // Draws the page label 12 pixels above a centred 176×166 panel, only when there is more
        // than one page.
        if (forbiddenmagic$pages > 1)
            g.drawString(font, Component.translatable("forbiddenmagic.enchanter.page",
                    forbiddenmagic$page + 1, forbiddenmagic$pages),
                    (width - 176) / 2, (height - 166) / 2 - 12, 0xFFFFFF, true);
    }
}
