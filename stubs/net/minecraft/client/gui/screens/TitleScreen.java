// Stand-in for Minecraft 1.21.1's net.minecraft.client.gui.screens.TitleScreen (only its language button, not rebuilt).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() { super(Component.translatable("narrator.screen.title")); }

    @Override
    protected void init() {
        // The language button's place on the real title screen; its press opens nothing here.
        addRenderableWidget(Button.builder(Component.translatable("options.language"), b -> {})
                .bounds(width / 2 - 124, height / 4 + 132, 20, 20).build());
    }
}
