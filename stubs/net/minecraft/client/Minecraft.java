// Stand-in for Minecraft 1.21.1's net.minecraft.client.Minecraft (game client, not rebuilt).
package net.minecraft.client;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft implements Executor {
    private static Minecraft instance;
    public final File gameDirectory;
    public final Options options = new Options();
    public final Font font = new Font();
    @Nullable public Screen screen;
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile boolean running = true;

    /** Stand-in constructor: the real one takes the launcher's GameConfig. */
    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public void setScreen(@Nullable Screen screen) {
        // No level is ever loaded here, so null falls back to the title screen as in the real client.
        this.screen = screen == null ? new TitleScreen() : screen;
        this.screen.init(this, 854, 480);
    }

    /** Runs the tasks queued from other threads, then ticks the screen. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        if (screen != null) screen.tick();
    }

    /**
     * One frame as the game runs it: the tick, then the current screen drawn, after which NeoForge
     * posts ScreenEvent.Render.Post. Hands back the frame's drawing (the stand-in draws nothing).
     */
    public GuiGraphics runTick() {
        tick();
        GuiGraphics graphics = new GuiGraphics();
        if (screen != null) {
            screen.render(graphics, 0, 0, 0.0F);
            NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, 0, 0, 0.0F));
        }
        return graphics;
    }

    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    public void stop() { running = false; }

    public boolean isRunning() { return running; }

    public boolean isDemo() { return false; }
}
