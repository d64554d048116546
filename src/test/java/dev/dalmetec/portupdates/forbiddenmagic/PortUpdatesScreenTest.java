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
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.portupdates.ReleaseServer;

class PortUpdatesScreenTest {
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
            // The title button's label counts the updates once the startup check has ended.
            for (int tries = 0; tries < 200 && !button(minecraft, "Port updates").getMessage().getString().endsWith("(1)"); tries++) {
                Thread.sleep(50);
                minecraft.runTick();
            }
            System.out.println("Title button: " + button(minecraft, "Port updates").getMessage().getString());
            click(minecraft, "Port updates");
            // A check made after the startup check is turned off still asks the same server.
            click(minecraft, "Check on startup");
            click(minecraft, "Check again");
            System.out.println(waitFor(minecraft, "9.0.0"));
            click(minecraft, "Download and install");
            System.out.println(waitFor(minecraft, "Files verified"));
            click(minecraft, "Exit game and install");
            for (int tries = 0; tries < 200 && minecraft.isRunning(); tries++) {
                Thread.sleep(50);
                minecraft.runTick();
            }
            System.exit(minecraft.isRunning() ? 1 : 0);
        }
    }

    /** The current screen's button whose label starts with label. */
    static AbstractWidget button(Minecraft minecraft, String label) {
        for (GuiEventListener widget : minecraft.screen.children()) {
            if (widget instanceof AbstractWidget button && button.getMessage().getString().startsWith(label)) {
                return button;
            }
        }
        return fail("no button " + label);
    }

    /** Clicks the button whose label starts with label; false when it is inactive. */
    static boolean click(Minecraft minecraft, String label) {
        AbstractWidget button = button(minecraft, label);
        return minecraft.screen.mouseClicked(button.getX() + 1, button.getY() + 1, 0);
    }

    /** Draws frames until one shows text with no check running, and hands back what it shows. */
    static String waitFor(Minecraft minecraft, String text) throws InterruptedException {
        String shown = "";
        for (int tries = 0; tries < 200 && !(shown.contains(text) && !shown.contains("Checking")); tries++) {
            Thread.sleep(50);
            shown = String.join("\n", minecraft.runTick().strings);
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
        // The new release carries the mod's own metadata and dependencies; the host mods have no newer release.
        String toml = Files.readString(Path.of(Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()));
        Files.createDirectories(root.resolve("dalmetec/tc4modern"));
        Files.createDirectories(root.resolve("dalmetec/ttmodern"));
        ReleaseServer.publish(root, "dalmetec/forbiddenmagic", "v9.0.0",
                ReleaseServer.modJar(dir.resolve("forbiddenmagic-9.0.0.jar"), toml.replace("version=\"1.0.0\"", "version=\"9.0.0\"")),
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
            assertTrue(shown.contains("Title button: Port updates (1)") && shown.contains("1.0.0 → 9.0.0")
                    && shown.contains("Files verified. Ready to install.") && !shown.contains("could not be checked"), shown);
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
