package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import example.Host;
import java.nio.file.Files;
import java.nio.file.Path;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.Test;

class ConfigTest {
    private static void reload(Host host, ModConfig config) {
        new ModConfig(config.getType(), config.getSpec(), host.container, config.getFileName());
    }

    @Test
    void settingsComeFromTheFileWithinTheirRanges() throws Exception {
        Host host = Game.start();
        assertTrue(Files.exists(host.container.getConfig(ModConfig.Type.STARTUP).orElseThrow().getFullPath()));
        ModConfig common = host.container.getConfig(ModConfig.Type.COMMON).orElseThrow();
        Path file = common.getFullPath();
        String original = Files.readString(file);
        assertTrue(original.contains("wrathCost = 5"));
        try {
            Files.writeString(file, original.replace("wrathCost = 5", "wrathCost = 9").replace("spork = false", "spork = true"));
            reload(host, common);
            assertEquals(9, FmConfig.wrathCost());
            assertTrue(FmConfig.spork());
            Files.writeString(file, original.replace("wrathCost = 5", "wrathCost = 65"));
            reload(host, common);
            assertEquals(5, FmConfig.wrathCost());
            assertFalse(FmConfig.spork());
        } finally {
            Files.writeString(file, original);
            reload(host, common);
        }
    }
}
