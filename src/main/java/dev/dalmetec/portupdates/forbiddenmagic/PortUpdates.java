/*
 * Adds a client-side "Port updates" button to the title screen, plus a screen that lists newer
 * releases of installed mods, downloads them and starts an external installer. Screen events place
 * the button above the language button and refresh its label every frame. Checks, downloads and
 * the installer launch run on one daemon worker thread, which publishes results through volatile
 * static fields that the client thread reads. The steps run in order: a check fills check, a first
 * install press fills prepared, and a second press starts the installer and stops the game. When
 * several ports bundle this class, ownsMenu lets only one of them show the button.
 */
package dev.dalmetec.portupdates.forbiddenmagic;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforgespi.language.IModFileInfo;

@EventBusSubscriber(modid = PortUpdates.SELF, value = Dist.CLIENT)
public final class PortUpdates {
    /**
     * Mod id of this copy, used both for event registration and for deciding menu ownership.
     */
    static final String SELF = "forbiddenmagic";
    private static final UpdateService SERVICE = new UpdateService();
    /**
     * A single thread means checks, downloads and installer launches run one at a time, in the
     * order they are submitted; as a daemon thread it does not keep the JVM alive at exit.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Port update worker");
        t.setDaemon(true);
        return t;
    });

    /**
     * Starts empty so label, icon and screen can call updates() and errors() before any check
     * finishes; the worker replaces the whole object instead of changing it.
     */
    private static volatile UpdateService.Check check = new UpdateService.Check(List.of(), List.of());
    /**
     * Written by the worker and read on the client thread; volatile makes each write visible there
     * without locking.
     */
    private static volatile boolean checking, downloading;
    private static volatile String progress = "";
    /**
     * Non-null once files are prepared; from then on refresh is refused and the install button
     * launches the installer instead of downloading.
     */
    private static volatile UpdateService.Prepared prepared;
    /**
     * Set on the first title-screen init, so the startup check runs at most once per session.
     */
    private static boolean started;
    private static Button menuButton;
    /**
     * Cached checkOnStartup value; null until it is first read from disk.
     */
    private static Boolean autoEnabled;
    private static String menuLabel = "";

    private static Path game() {
        return Minecraft.getInstance().gameDirectory.toPath().toAbsolutePath().normalize();
    }

    private static boolean ru() {
        return Minecraft.getInstance().options.languageCode.startsWith("ru");
    }

    private static MutableComponent text(String ru, String en) {
        return Component.literal(ru() ? ru : en);
    }

    private static String words(String ru, String en) {
        return ru() ? ru : en;
    }

    // Only the first installed port (by sorted mod id) that bundles this class shows the menu button.
    static boolean ownsMenu() {
        // Every bundled copy walks the same sorted id list and asks whether that mod's jar holds
        // its own copy of the class, so all copies pick the same owner; ids that are not loaded,
        // or that lack the class, are skipped.
        for (String id : UpdateService.REPOS.keySet().stream().sorted().toList()) {
            IModFileInfo file = ModList.get().getModFileById(id);
            if (file != null && Files.exists(file.getFile().findResource(
                    "dev/dalmetec/portupdates/" + id + "/PortUpdates.class"))) {
                return id.equals(SELF);
            }
        }
        // No loaded port bundles the class, so this copy shows no button.
        return false;
    }

    private static List<UpdateService.Installed> installed() {
        // Snapshot of every loaded mod: its display name with " UNOFFICIAL PORT" removed, its
        // normalized jar path, and each dependency's range, type and side as strings.
        return ModList.get().getMods().stream().map(m -> new UpdateService.Installed(
                m.getModId(), m.getDisplayName().replace(" UNOFFICIAL PORT", ""), m.getVersion().toString(),
                m.getOwningFile().getFile().getFilePath().toAbsolutePath().normalize(),
                m.getDependencies().stream().map(d -> new UpdateService.Dependency(d.getModId(),
                        d.getVersionRange().toString(), d.getType().name(), d.getSide().name())).toList())).toList();
    }

    private static Path settings() {
        return game().resolve("config/port-updates.properties");
    }

    private static boolean automatic() {
        // Reads the file only once; after that the cached value, or the value just saved, is
        // returned.
        if (autoEnabled != null) return autoEnabled;
        Properties p = new Properties();
        // A missing or unreadable file leaves p empty, so the default "true" applies.
        if (Files.exists(settings())) try (InputStream in = Files.newInputStream(settings())) { p.load(in); }
        catch (IOException ignored) { }
        // parseBoolean accepts only "true" (in any case), so any other stored value turns the
        // startup check off.
        autoEnabled = Boolean.parseBoolean(p.getProperty("checkOnStartup", "true"));
        return autoEnabled;
    }

    /**
     * Rewrites the whole file with this single key; the cache changes only after the write
     * succeeds, so a failed write keeps the old setting.
     */
    private static void automatic(boolean enabled) throws IOException {
        Properties p = new Properties();
        p.setProperty("checkOnStartup", Boolean.toString(enabled));
        Files.createDirectories(settings().getParent());
        try (OutputStream out = Files.newOutputStream(settings())) {
            p.store(out, "Only checks are automatic. Installation always requires a click.");
        }
        autoEnabled = enabled;
    }

    private static void refresh() {
        // Refused while a check, download or prepared install is pending, so a new result cannot
        // replace the list that a download is using.
        if (checking || downloading || prepared != null) return;
        // Set on the client thread before submitting, so a second call in the same frame is
        // already refused.
        checking = true;
        List<UpdateService.Installed> snapshot = installed();
        WORKER.submit(() -> {
            // If check throws, the previous result stays; finally still clears checking so the
            // buttons become active again.
            try { check = SERVICE.check(snapshot); }
            finally { checking = false; }
        });
    }

    @SubscribeEvent
    public static void init(ScreenEvent.Init.Post event) {
        // Runs on every title-screen init, including resizes, and builds a new button each time
        // because the screen rebuilds its widgets.
        if (!(event.getScreen() instanceof TitleScreen) || !ownsMenu()) return;
        menuButton = new UpdateIconButton(b -> Minecraft.getInstance().setScreen(
                new UpdatesScreen(event.getScreen())));
        // Placement runs before the label is set, so the button already has its final size when
        // its message and tooltip are applied.
        positionMenuButton(event.getScreen().children(), event.getScreen());
        updateMenuLabel();
        event.addListener(menuButton);
        if (!started) {
            started = true;
            if (automatic()) refresh();
        }
    }

    @SubscribeEvent
    public static void render(ScreenEvent.Render.Post event) {
        // Repeated every frame so the button follows the language button and the count in the
        // label appears once a check ends.
        if (event.getScreen() instanceof TitleScreen && menuButton != null && ownsMenu()) {
            positionMenuButton(event.getScreen().children(), event.getScreen());
            updateMenuLabel();
        }
    }

    private static void positionMenuButton(List<? extends GuiEventListener> widgets, Screen screen) {
        // The language button is found by matching its text against the translated
        // "options.language" string in the current language.
        String language = Component.translatable("options.language").getString();
        for (GuiEventListener listener : widgets) {
            if (listener instanceof AbstractWidget widget && widget != menuButton
                    && widget.getMessage().getString().equals(language)) {
                menuButton.setSize(widget.getWidth(), widget.getHeight());
                // Same size, directly above, with a 4-pixel gap: a language button at y=160 with
                // height 20 puts this button at y=136.
                menuButton.setPosition(widget.getX(), widget.getY() - widget.getHeight() - 4);
                return;
            }
        }
        // Fallback when no language button matches: on a 854x480 screen, x = 427-124 = 303 and y =
        // 120+114 = 234 (or 212 in demo mode); the size stays 20x20.
        menuButton.setPosition(
                screen.width / 2 - 124,
                screen.height / 4 + (Minecraft.getInstance().isDemo() ? 92 : 114));
    }

    private static void updateMenuLabel() {
        Component description = label();
        // The message and tooltip are rebuilt only when the text changes; the null-tooltip test
        // covers a new button whose constructor set a message but no tooltip.
        if (!menuLabel.equals(description.getString()) || menuButton.getTooltip() == null) {
            menuLabel = description.getString();
            menuButton.setMessage(description);
            menuButton.setTooltip(Tooltip.create(description));
        }
    }

    private static Component label() {
        // " …" while checking, otherwise the update count in brackets, or nothing when there are
        // none: 3 updates gives "Port updates (3)".
        return text("Обновления портов", "Port updates")
                .append(checking ? " …" : check.updates().isEmpty() ? "" : " (" + check.updates().size() + ")");
    }

    private static List<Component> previousResult() {
        Path result = game().resolve("port-updates/last-result.properties");
        // A missing file, an unreadable file or an unknown state gives no lines.
        if (!Files.exists(result)) return List.of();
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(result)) { p.load(in); }
        catch (IOException ignored) { return List.of(); }
        return switch (p.getProperty("state", "")) {
            case "SUCCESS" -> List.of(text("Предыдущее обновление установлено.",
                    "Previous update installed successfully.").withStyle(ChatFormatting.GREEN));
            case "ROLLED_BACK" -> List.of(text("Сбой установки. Предыдущие версии восстановлены.",
                    "Installation failed. Previous versions restored.").withStyle(ChatFormatting.RED));
            case "FAILED", "RECOVERY_NEEDED" -> List.of(
                    text("Не удалось завершить установку. Файлы и журнал:",
                            "Installation did not finish. Files and log:").withStyle(ChatFormatting.RED),
                    Component.literal(p.getProperty("transaction", "port-updates")));
            default -> List.of();
        };
    }

    private static final class UpdateIconButton extends Button {
        UpdateIconButton(OnPress press) {
            // A 20x20 placeholder; positionMenuButton resizes and moves it.
            super(0, 0, 20, 20, label(), press, DEFAULT_NARRATION);
        }

        // Draws a download icon instead of text, with a green marker when updates are available.
        @Override
        public void renderString(GuiGraphics graphics, Font font, int color) {
            // Centre of the button; the fills below draw a 2-pixel shaft from y-6 to y, rows that
            // narrow into an arrowhead, then a tray of two posts joined by a base row at y+5.
            int x = getX() + getWidth() / 2;
            int y = getY() + getHeight() / 2;
            graphics.fill(x - 1, y - 6, x + 1, y, color);
            graphics.fill(x - 4, y - 2, x + 4, y, color);
            graphics.fill(x - 3, y, x + 3, y + 1, color);
            graphics.fill(x - 2, y + 1, x + 2, y + 2, color);
            graphics.fill(x - 1, y + 2, x + 1, y + 3, color);
            graphics.fill(x - 5, y + 3, x - 3, y + 6, color);
            graphics.fill(x + 3, y + 3, x + 5, y + 6, color);
            graphics.fill(x - 5, y + 5, x + 5, y + 6, color);
            if (!check.updates().isEmpty()) {
                graphics.fill(getX() + getWidth() - 5, getY() + 2, getX() + getWidth() - 2,
                        getY() + 5, color & ~0xFFFFFF | 0x70FF70);
            }
        }
    }

    private static final class UpdatesScreen extends Screen {
        private final Screen parent;
        private Button install, refresh, auto;
        private String error = "";
        private boolean launching;
        private int scroll;
        /**
         * Read once when the screen is built, so later changes to the file do not appear while it
         * is open.
         */
        private final List<Component> lastResult = previousResult();

        UpdatesScreen(Screen parent) {
            super(text("Обновления портов", "Port updates"));
            this.parent = parent;
        }

        @Override
        protected void init() {
            // Width is capped at 310 and keeps an 8-pixel margin on narrow windows: at width 854,
            // w=310 and x=272. The four buttons below sit 24 pixels apart upward from the bottom.
            int w = Math.min(310, width - 16), x = (width - w) / 2;
            install = addRenderableWidget(Button.builder(Component.empty(), b -> install())
                    .bounds(x, height - 94, w, 20).build());
            refresh = addRenderableWidget(Button.builder(
                    text("Проверить ещё раз", "Check again"), b -> {
                        error = "";
                        PortUpdates.refresh();
                    }).bounds(x, height - 70, w, 20).build());
            auto = addRenderableWidget(Button.builder(Component.empty(), b -> {
                // A failed save puts the message in the list and leaves the setting unchanged.
                try { automatic(!automatic()); }
                catch (IOException e) { error = UpdateService.message(e); }
            }).bounds(x, height - 46, w, 20).build());
            addRenderableWidget(Button.builder(
                    text("Назад", "Back"), b -> onClose()).bounds(x, height - 22, w, 20).build());
            // Install and auto start with empty messages, so tick runs once here to set labels and
            // active states before the first render.
            tick();
        }

        @Override
        public void tick() {
            install.setMessage(launching
                    ? text("Подготовка выхода…", "Preparing to exit…")
                    : downloading ? text("Скачивание…", "Downloading…")
                    : prepared != null
                    ? text("Закрыть игру и установить", "Exit game and install")
                    : text("Скачать и установить", "Download and install"));
            // Active either to launch a prepared install or to download a listed update, and never
            // while other work is running.
            install.active = !launching && !checking && !downloading
                    && (prepared != null || !check.updates().isEmpty());
            refresh.active = !launching && !checking && !downloading && prepared == null;
            auto.active = !launching;
            auto.setMessage(text("Проверка при запуске: ",
                    "Check on startup: ").append(automatic()
                    ? words("вкл.", "on") : words("выкл.", "off")));
        }

        private void install() {
            if (launching || checking || downloading) return;
            error = "";
            if (prepared != null) {
                // Set before submitting; it disables every button and makes onClose ignore closing
                // during the launch.
                launching = true;
                WORKER.submit(() -> {
                    try {
                        SERVICE.startInstaller(prepared);
                        // Stopping, and any error update, are posted to the client thread with
                        // execute; launching is cleared only on failure, because on success the
                        // game stops.
                        Minecraft.getInstance().execute(() -> Minecraft.getInstance().stop());
                    } catch (Exception e) {
                        Minecraft.getInstance().execute(() -> {
                            error = UpdateService.message(e);
                            launching = false;
                        });
                    }
                });
                return;
            }
            // Mod list, releases, game path and loader version are captured on the client thread;
            // the worker receives only these values.
            downloading = true;
            List<UpdateService.Installed> snapshot = installed();
            List<UpdateService.Release> releases = check.updates();
            Path game = game();
            String loader = FMLLoader.versionInfo().fmlVersion();
            WORKER.submit(() -> {
                try {
                    // The progress callback writes the volatile field that render shows while
                    // downloading.
                    prepared = SERVICE.prepare(game, snapshot, releases, loader, p -> progress = p);
                } catch (Exception e) {
                    // On failure prepared stays null, so the button offers Download and install
                    // again.
                    Minecraft.getInstance().execute(() -> error = UpdateService.message(e));
                } finally {
                    // prepared is assigned before downloading is cleared, so a tick never sees the
                    // worker idle with the result still unset.
                    progress = "";
                    downloading = false;
                }
            });
        }

        @Override
        public boolean mouseScrolled(double x, double y, double horizontal, double vertical) {
            // Each wheel event moves one 18-pixel step whatever its size, and the value never goes
            // below 0; render applies the upper limit.
            scroll = Math.max(0, scroll - (int) Math.signum(vertical) * 18);
            return true;
        }

        @Override
        public void render(GuiGraphics g, int mouseX, int mouseY, float delta) {
            super.render(g, mouseX, mouseY, delta);
            g.drawCenteredString(font, title, width / 2, 10, 0xFFFFFF);
            // The list area runs from y=29 down to 133 pixels above the bottom, leaving room for
            // two notes, a status line and four buttons.
            int top = 29, bottom = height - 133;
            // Clips drawing to the list area; max(top+1, bottom) keeps the clip region non-empty
            // on very short windows.
            g.enableScissor(6, top, width - 6, Math.max(top + 1, bottom));
            List<Component> lines = new ArrayList<>(lastResult);
            if (checking) lines.add(text("Проверяем GitHub Releases…", "Checking GitHub Releases…"));
            else if (check.updates().isEmpty()) {
                // Shown only when no updates are listed; with errors it reports a partial check.
                // Otherwise the Russian text says "no updates" only when the startup check is on
                // and has started, and asks for a manual check in all other cases.
                lines.add(check.errors().isEmpty()
                        ? text(started && automatic() ? "Доступных обновлений нет." : "Нажмите «Проверить ещё раз».",
                                "No updates listed. Use Check again.")
                        : text("Не удалось проверить часть модов.", "Some mods could not be checked."));
            }
            for (UpdateService.Release r : check.updates()) {
                lines.add(Component.literal(r.installed().name()));
                lines.add(Component.literal("  " + r.installed().version() + " → " + r.version()));
            }
            for (String e : check.errors()) lines.add(Component.literal(e).withStyle(ChatFormatting.RED));
            if (!error.isEmpty()) lines.add(Component.literal(error).withStyle(ChatFormatting.RED));
            int actualLines = 0;
            // Counts wrapped lines at width-24 to get the content height at 11 pixels per line.
            for (Component c : lines) actualLines += font.split(c, width - 24).size();
            // The maximum scroll is content height minus visible height: 40 lines (440 px) in a
            // 318-pixel area allow 122 pixels; content that fits resets scroll to 0.
            scroll = Math.min(scroll, Math.max(0, actualLines * 11 - Math.max(1, bottom - top)));
            int y = top - scroll;
            for (Component line : lines) {
                for (FormattedCharSequence part : font.split(line, width - 24)) {
                    g.drawString(font, part, 12, y, 0xDDDDDD);
                    y += 11;
                }
            }
            g.disableScissor();
            // Fixed notes sit below the clipped list, so scrolling never moves them.
            g.drawCenteredString(font, text(
                    "После установки откройте игру снова.", "Open the game again after installation."),
                    width / 2, height - 126, 0xBBBBBB);
            g.drawCenteredString(font, text(
                    "Версии модов должны совпадать с сервером.",
                    "Mod versions must match your server."),
                    width / 2, height - 115, 0xBBBBBB);
            // Status line: download progress while downloading, otherwise a ready message once
            // files are prepared.
            if (downloading) g.drawCenteredString(font, Component.literal(progress),
                    width / 2, height - 104, 0xFFFF88);
            else if (prepared != null) g.drawCenteredString(font, text(
                    "Файлы проверены. Можно устанавливать.", "Files verified. Ready to install."),
                    width / 2, height - 104, 0x88FF88);
        }

        @Override
        public void onClose() {
            // Ignored while launching, which also blocks Escape, because Escape calls onClose.
            if (!launching) minecraft.setScreen(parent);
        }
    }
}
