package dev.dalmetec.portupdates.forbiddenmagic;

import static org.junit.jupiter.api.Assertions.*;

import example.Host;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.portupdates.ReleaseServer;

class PortUpdatesScreenTest {
    private static final String TOML = "modLoader=\"javafml\"\nloaderVersion=\"[4,)\"\nlicense=\"x\"\n[[mods]]\nmodId=\"forbiddenmagic\"\nversion=\"9.0.0\"\n";

    @TempDir
    Path dir;

    @Test
    void titleScreenButtonOpensTheListOfNewerReleases() throws Exception {
        Host.start();
        Path root = dir.resolve("server");
        ReleaseServer.publish(root, "dalmetec/forbiddenmagic", "v9.0.0",
                ReleaseServer.modJar(dir.resolve("forbiddenmagic-9.0.0.jar"), TOML),
                ReleaseServer.installerJar(dir.resolve("port-updates-installer.jar")));
        try (ReleaseServer server = new ReleaseServer(root)) {
            System.setProperty("portupdates.api", server.url());
            Minecraft minecraft = new Minecraft(dir.resolve("game").toFile());
            minecraft.setScreen(null);
            Button menu = null;
            for (GuiEventListener widget : minecraft.screen.children()) {
                if (widget instanceof Button button && button.getClass().getSimpleName().equals("UpdateIconButton")) {
                    menu = button;
                }
            }
            assertNotNull(menu, "the title screen carries the updates button");
            menu.onPress();
            String shown = "";
            for (int tries = 0; tries < 100 && !shown.contains("9.0.0"); tries++) {
                Thread.sleep(50);
                minecraft.tick();
                GuiGraphics graphics = new GuiGraphics();
                minecraft.screen.render(graphics, 0, 0, 0.0F);
                shown = String.join("\n", graphics.strings);
            }
            assertTrue(shown.contains("9.0.0"), shown);
        } finally {
            System.clearProperty("portupdates.api");
        }
    }
}
