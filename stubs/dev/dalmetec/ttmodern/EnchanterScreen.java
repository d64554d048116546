// Stand-in for the optional mod ttmodern's dev.dalmetec.ttmodern.EnchanterScreen (host API, not rebuilt): lists up to 16 of the 40
// entries whose level in the menu is above zero, and draws their numbers.
package dev.dalmetec.ttmodern;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EnchanterScreen extends Screen {
    private final EnchanterMenu menu;

    public EnchanterScreen(EnchanterMenu menu) {
        super(Component.literal("Enchanter"));
        this.menu = menu;
    }

    public List<Integer> available() {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < 40 && i < menu.levels.length && out.size() < 16; i++) {
            if (menu.levels[i] > 0) {
                out.add(i);
            }
        }
        return out;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        int row = 0;
        for (int entry : available()) {
            graphics.drawString(font, Component.literal(String.valueOf(entry)), (width - 176) / 2, (height - 166) / 2 + 10 * row++, 0xFFFFFF, false);
        }
    }
}
