package dev.dalmetec.portupdates.forbiddenmagic;

import static org.junit.jupiter.api.Assertions.*;

import example.Host;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.portupdates.ReleaseServer;

class PortUpdatesScreenTest {
    private static final String TOML = "modLoader=\"javafml\"\nloaderVersion=\"[4,)\"\nlicense=\"x\"\n[[mods]]\nmodId=\"forbiddenmagic\"\nversion=\"9.0.0\"\n";

    @TempDir
    Path dir;

    @AfterEach
    void forgetServer() {
        System.clearProperty("portupdates.api");
    }

    /** The game as a player runs it, in its own JVM so that the installer can wait for it to exit. */
    public static final class Client {
        public static void main(String[] args) throws Exception {
            Host.start();
            Minecraft minecraft = new Minecraft(new File(args[0]));
            minecraft.setScreen(null);
            click(minecraft, "Port updates");
            System.out.println(waitFor(minecraft, "9.0.0"));
            click(minecraft, "Download and install");
            System.out.println(waitFor(minecraft, "Files verified"));
            click(minecraft, "Exit game and install");
            for (int tries = 0; tries < 200 && minecraft.isRunning(); tries++) {
                Thread.sleep(50);
                minecraft.tick();
            }
            System.exit(minecraft.isRunning() ? 1 : 0);
        }
    }

    /** Clicks the button whose label starts with label; false when it is inactive. */
    static boolean click(Minecraft minecraft, String label) {
        for (GuiEventListener widget : minecraft.screen.children()) {
            if (widget instanceof AbstractWidget button && button.getMessage().getString().startsWith(label)) {
                return minecraft.screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
            }
        }
        return fail("no button " + label);
    }

    static String waitFor(Minecraft minecraft, String text) throws InterruptedException {
        String shown = "";
        for (int tries = 0; tries < 200 && !shown.contains(text); tries++) {
            Thread.sleep(50);
            minecraft.tick();
            GuiGraphics graphics = new GuiGraphics();
            minecraft.screen.render(graphics, 0, 0, 0.0F);
            shown = String.join("\n", graphics.strings);
        }
        return shown;
    }

    /** The mod as a player installs it: its class folder packed into a jar in the game's mods folder. */
    private static Path installedJar(Path file) throws Exception {
        Path classes = Path.of(Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(file)); Stream<Path> files = Files.walk(classes)) {
            for (Path f : files.filter(Files::isRegularFile).toList()) {
                out.putNextEntry(new JarEntry(classes.relativize(f).toString().replace(File.separatorChar, '/')));
                Files.copy(f, out);
            }
        }
        return file;
    }

    @Test
    void installsANewerReleaseThroughTheInstallerAndShowsTheResultOnTheNextStart() throws Exception {
        Path game = dir.resolve("game");
        Path installed = installedJar(Files.createDirectories(game.resolve("mods")).resolve("forbiddenmagic-1.0.0.jar"));
        Path root = dir.resolve("server");
        ReleaseServer.publish(root, "dalmetec/forbiddenmagic", "v9.0.0",
                ReleaseServer.modJar(dir.resolve("forbiddenmagic-9.0.0.jar"), TOML),
                ReleaseServer.installerJar(dir.resolve("port-updates-installer.jar")));
        String url;
        try (ReleaseServer server = new ReleaseServer(root)) {
            url = server.url();
            List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
            command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
            command.addAll(List.of("-Dportupdates.api=" + url, "-cp", installed + File.pathSeparator + System.getProperty("java.class.path"),
                    Client.class.getName(), game.toString()));
            Process client = new ProcessBuilder(command).directory(game.toFile()).redirectErrorStream(true).start();
            String shown = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(0, client.waitFor(), shown);
            assertTrue(shown.contains("1.0.0 → 9.0.0") && shown.contains("Files verified. Ready to install."), shown);
        }
        Path result = game.resolve("port-updates/last-result.properties");
        for (int tries = 0; tries < 400 && !(Files.exists(result) && Files.readString(result).contains("state=")); tries++) {
            Thread.sleep(50);
        }
        assertTrue(Files.exists(game.resolve("mods/forbiddenmagic-9.0.0.jar")));
        assertFalse(Files.exists(installed));
        // Started again with the server gone: the screen shows the installer's result and the check's error.
        System.setProperty("portupdates.api", url);
        Host.start();
        Minecraft minecraft = new Minecraft(game.toFile());
        minecraft.setScreen(null);
        click(minecraft, "Port updates");
        // Pressed unless the start's own check is still running; either check meets the closed server.
        click(minecraft, "Check again");
        String shown = waitFor(minecraft, "Could not connect");
        assertTrue(shown.contains("Previous update installed successfully.") && shown.contains("Could not connect to the update server."), shown);
    }
}
