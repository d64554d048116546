/*
 * Starts the game harness and checks what startup leaves behind. It checks the mod's items and
 * blocks in the built-in registries, its addon aspects in the aspect table, the tainted rod in the
 * wand registry, and the loaded mods in order. It also checks host-mod content and wand parts, and
 * the aspects command with its permission check. Command output is captured through the source's
 * message callback.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import dev.drabetix.forbiddenreforged.compat.wand.WandRegistry;
import dev.dalmetec.tc4modern.TC4Modern;
import dev.dalmetec.tc4modern.WandParts;
import example.Host;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModInfo;
import org.junit.jupiter.api.Test;
import thaumcraft.api.aspects.Aspect;

class StartTest {
    @Test
    void startRegistersContentAndRunsSetup() {
        Game.start();
        // assertSame ties the registry entry to the very object the holder returns.
        assertSame(FmItems.SKULL_AXE.get(), BuiltInRegistries.ITEM.get(ForbiddenMagic.id("skull_axe")));
        assertTrue(BuiltInRegistries.BLOCK.containsKey(ForbiddenMagic.id("wrath_cage")));
        // The witchwood rod is registered as its own item class, not as a plain item.
        assertInstanceOf(WitchwoodWandRod.class, BuiltInRegistries.ITEM.get(ForbiddenMagic.id("witchwood_rod")));
        // 44 aspects in total; the command summary below splits them into 37 builtin and 7 addon.
        assertEquals(44, FmAspects.count());
        // The aspect map is keyed by tag string, and "ira" is one of the addon tags.
        assertNotNull(Aspect.aspects.get("ira"));
        assertNotNull(WandRegistry.findRod("tainted"));
    }

    @Test
    void theGameAndHostModsAreLoadedWithTheContentTheModNames() {
        Game.start();
        // toList keeps the mod list's order, so the game, loader and host mods must come before
        // this mod.
        assertEquals(List.of("minecraft", "neoforge", "tc4modern", "ttmodern", "forbiddenmagic"),
                ModList.get().getMods().stream().map(IModInfo::getModId).toList());
        for (String id : List.of("primordial_pearl", "copper_cluster", "deepslate_entropy_infused_stone", "cinnabar_ore")) {
            assertTrue(BuiltInRegistries.ITEM.containsKey(TC4Modern.id(id)), id);
        }
        // The casts pin the map value types: RODDEFS holds Rod entries and CAPS holds Cap entries,
        // whose item() is read through get().
        assertSame(Items.BEDROCK, ((WandParts.Rod) WandParts.RODDEFS.get("neutronium_staff")).item().get());
        assertSame(Items.COMMAND_BLOCK, ((WandParts.Cap) WandParts.CAPS.get("orichalcum")).item().get());
    }

    @Test
    void aspectsCommandListsTheRegistryAndRefusesWhatItDoesNotKnow() throws Exception {
        Host host = Game.start();
        List<String> out = new ArrayList<>();
        // The second argument is a permission level, and 4 is operator level. Each message is
        // collected into out as plain text.
        CommandSourceStack op = new CommandSourceStack(message -> out.add(message.getString()), 4);
        host.commands.execute("forbiddenmagic aspects", op);
        // The summary is the first line: 44 = 37 builtin + 7 addon, and all 7 registered addons
        // are this mod's.
        assertEquals("Aspect registry: total=44 builtin=37 registeredAddon=7 fmAddon=7", out.get(0));
        // Ordinals start at 0, so ordinal 43 is the last of the 44 aspects. Its components are
        // listed by tag.
        assertTrue(out.contains("ordinal=43 tag=ira name=Ira kind=addon components=telum,ignis"));
        // An unknown subcommand is refused with a syntax exception rather than any output.
        assertThrows(CommandSyntaxException.class, () -> host.commands.execute("forbiddenmagic nothing", op));
        CommandSourceStack player = new CommandSourceStack(message -> out.add(message.getString()), 0);
        // A level-0 source fails the node's requirement, so the same command is refused as if it
        // did not exist.
        assertThrows(CommandSyntaxException.class, () -> host.commands.execute("forbiddenmagic aspects", player));
    }
}
