/*
 * Tests the update check and download staging against a local release server that lives in a
 * temporary directory. publish() writes one release and points the "portupdates.api" system
 * property at that server's URL. forgetServer clears the property after each test, so no test
 * reaches a server left over from another. installed() supplies two installed mods at 1.0.0 that
 * share one jar on disk.
 */
package dev.dalmetec.portupdates.forbiddenmagic;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.portupdates.ReleaseServer;

class UpdateServiceTest {
    /**
     * Mod metadata at version 1.2.0. installed() rewrites it to 1.0.0 for the jar on disk, so the
     * published release is newer than what is installed.
     */
    private static final String TOML = "modLoader=\"javafml\"\nloaderVersion=\"[4,)\"\nlicense=\"x\"\n[[mods]]\nmodId=\"forbiddenmagic\"\nversion=\"1.2.0\"\n";

    @TempDir
    Path dir;

    @AfterEach
    void forgetServer() {
        // Cleared after each test so the property never names a server that an earlier test has
        // already closed.
        System.clearProperty("portupdates.api");
    }

    private List<UpdateService.Installed> installed() throws Exception {
        Path mods = Files.createDirectories(dir.resolve("game/mods"));
        Path jar = ReleaseServer.modJar(mods.resolve("forbiddenmagic-1.0.0.jar"), TOML.replace("1.2.0", "1.0.0"));
        // Both entries share one jar. The server holds a release only for forbiddenmagic, so the
        // tc4modern lookup fails and produces the error that the check test expects.
        return List.of(new UpdateService.Installed("forbiddenmagic", "Forbidden Magic", "1.0.0", jar, List.of()),
                new UpdateService.Installed("tc4modern", "TC4 Modern", "1.0.0", jar, List.of()));
    }

    private ReleaseServer publish() throws Exception {
        Path root = Files.createDirectories(dir.resolve("server"));
        // Publishes tag v1.2.0 under "dalmetec/forbiddenmagic", with the mod jar and an installer
        // jar as its assets.
        ReleaseServer.publish(root, "dalmetec/forbiddenmagic", "v1.2.0",
                ReleaseServer.modJar(dir.resolve("forbiddenmagic-1.2.0.jar"), TOML),
                ReleaseServer.installerJar(dir.resolve("port-updates-installer.jar")));
        ReleaseServer server = new ReleaseServer(root);
        // The service finds the server only through this property. The property is set after the
        // server is built, because its url comes from the server.
        System.setProperty("portupdates.api", server.url());
        return server;
    }

    @Test
    void checkFindsNewerReleasesAndReportsWhatItCannotReach() throws Exception {
        List<UpdateService.Installed> installed = installed();
        try (ReleaseServer server = publish()) {
            UpdateService.Check check = new UpdateService().check(installed);
            assertEquals(1, check.updates().size());
            assertEquals("1.2.0", check.updates().get(0).version());
            assertEquals(1, check.errors().size());
            // Errors are prefixed with the mod's display name, and here the single error belongs
            // to the mod with no release.
            assertTrue(check.errors().get(0).startsWith("TC4 Modern: "), check.errors().get(0));
        }
        // The try block has closed the server, but the property still names its url, so both
        // lookups fail: no updates, and one error per installed mod.
        UpdateService.Check offline = new UpdateService().check(installed);
        assertTrue(offline.updates().isEmpty());
        assertEquals(2, offline.errors().size());
    }

    @Test
    void prepareDownloadsVerifiesAndPlans() throws Exception {
        List<UpdateService.Installed> installed = installed();
        try (ReleaseServer server = publish()) {
            UpdateService service = new UpdateService();
            List<UpdateService.Release> updates = service.check(installed).updates();
            List<String> progress = new ArrayList<>();
            // Only the forbiddenmagic entry is passed in, and each progress message is collected
            // into the list.
            service.prepare(dir.resolve("game"), installed.subList(0, 1), updates, "4.0.0", progress::add);
            assertFalse(progress.isEmpty());
            // prepare stages its output under game/port-updates: the plan file, the downloaded mod
            // jar and the installer jar.
            try (var found = Files.walk(dir.resolve("game/port-updates"))) {
                List<String> names = found.map(p -> p.getFileName().toString()).toList();
                assertTrue(names.containsAll(List.of("plan.properties", "forbiddenmagic-1.2.0.jar", "port-updates-installer.jar")), names.toString());
            }
        }
    }
}
