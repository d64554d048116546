/*
 * Checks that config values come from the files on disk. Each test edits a file, rebuilds its
 * ModConfig so the file is read again, and asserts the resulting values. The finally block writes
 * back the original text and reloads, so other tests on the shared host see the defaults.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import example.Host;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * The test treats building a new ModConfig with the same type, spec, container and file name
     * as a reload of the file.
     */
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
        // The written file carries this exact comment line, newline included, directly above the
        // default.
        assertTrue(original.contains("# Lets the diabolist fork imprint any non-boss mob, not only the listed ones; the wrath cage still takes listed mobs only\nwrathCrazy = false"));
        try {
            Files.writeString(file, original.replace("wrathCost = 5", "wrathCost = 9").replace("spork = false", "spork = true"));
            reload(host, common);
            assertEquals(9, FmConfig.wrathCost());
            assertTrue(FmConfig.spork());
            // This write starts from the original text, so spork is false again. The value 65 is
            // out of range, and wrathCost falls back to its default of 5.
            Files.writeString(file, original.replace("wrathCost = 5", "wrathCost = 65"));
            reload(host, common);
            assertEquals(5, FmConfig.wrathCost());
            assertFalse(FmConfig.spork());
        } finally {
            Files.writeString(file, original);
            reload(host, common);
        }
    }

    @Test
    void lustShardIsNamedDespairWhileLustIsDisabled() throws Exception {
        Host host = Game.start();
        ItemStack shard = new ItemStack(FmItems.DEADLY_SHARDS.get("lust").get());
        // While lustDisabled is false, the shard's name is the lust key.
        assertEquals("item.forbiddenmagic.lust_shard", shard.getItem().getName(shard).getString());
        ModConfig startup = host.container.getConfig(ModConfig.Type.STARTUP).orElseThrow();
        String original = Files.readString(startup.getFullPath());
        try {
            Files.writeString(startup.getFullPath(), original.replace("lustDisabled = false", "lustDisabled = true"));
            reload(host, startup);
            // After the startup file is reloaded, the same stack now reports the despair key, with
            // no new item created.
            assertEquals("item.forbiddenmagic.despair_shard", shard.getItem().getName(shard).getString());
        } finally {
            Files.writeString(startup.getFullPath(), original);
            reload(host, startup);
        }
    }
}
