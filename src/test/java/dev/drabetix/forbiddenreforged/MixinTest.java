/*
 * Checks that the addon's hooks into the TC4 Modern and TT Modern host code take effect. Focus
 * upgrade ids 100 and 101 resolve to the addon's upgrades, texture lookups are redirected to the
 * addon's files, and warp amounts include the addon's research and gear. The host's infusion and
 * tinkerer enchantment tables also gain the addon's entries. One test runs a separate
 * dedicated-server JVM to show that the client-side redirection is not applied there.
 */
package dev.drabetix.forbiddenreforged;

import static org.junit.jupiter.api.Assertions.*;

import dev.dalmetec.tc4modern.AlchemyContent;
import dev.dalmetec.tc4modern.FociContent;
import dev.dalmetec.tc4modern.ResearchWarp;
import dev.dalmetec.tc4modern.WandRenderer;
import dev.dalmetec.tc4modern.WarpGear;
import dev.dalmetec.ttmodern.EnchanterCosts;
import dev.dalmetec.ttmodern.EnchanterMenu;
import dev.drabetix.forbiddenreforged.compat.crafting.TcRecipes;
import dev.drabetix.forbiddenreforged.compat.item.bauble.VisAmuletItem;
import dev.drabetix.forbiddenreforged.compat.wand.WandRegistry;
import dev.drabetix.forbiddenreforged.compat.wand.Wands;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import thaumcraft.api.aspects.Aspect;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import thaumcraft.common.tiles.infusion.InfusionEnchantments;

class MixinTest {
    @Test
    void focusUpgradesAndTexturesAnswerForTheAddon() {
        Game.start();
        // Ids 100 and 101 belong to the addon, while id 0 still resolves to the host's potency
        // upgrade.
        assertEquals("hellfire", FociContent.upgradeType(100).name());
        assertEquals(ForbiddenMagic.id("textures/misc/pandemonium.png"), FociContent.upgradeType(101).icon());
        assertEquals("potency", FociContent.upgradeType(0).name());
        // This host texture path resolves to the addon's blink focus texture, whereas the wood rod
        // keeps the host path.
        assertEquals(ForbiddenMagic.id("textures/item/blink_focus.png"), AlchemyContent.id("textures/items/fm_blink.png"));
        assertEquals(WandRegistry.TEXTURES.get("rod:tainted"), WandRenderer.tex("wand_rod_tainted"));
        assertEquals(AlchemyContent.id("textures/models/wand_rod_wood.png"), WandRenderer.tex("wand_rod_wood"));
    }

    /** A dedicated server's start, in its own JVM: prints the texture the host's renderer picks for the tainted rod. */
    public static final class ServerStart {
        /**
         * Entry point of the child JVM started by aServerStartAppliesNoClientMixin.
         */
        public static void main(String[] args) throws Exception {
            example.Host.start();
            System.out.println("texture " + WandRenderer.tex("wand_rod_tainted"));
        }
    }

    @Test
    void aServerStartAppliesNoClientMixin() throws Exception {
        // The child uses the same java executable, JVM arguments and classpath. -Ddist=server
        // selects the dedicated-server dist.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.addAll(List.of("-Ddist=server", "-cp", System.getProperty("java.class.path"), ServerStart.class.getName()));
        // Merging stderr puts all output into the failure message. Reading it to the end before
        // waitFor keeps the child from blocking on a full pipe.
        Process server = new ProcessBuilder(command).redirectErrorStream(true).start();
        String shown = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, server.waitFor(), shown);
        // The server prints the host's own tc4modern path, so the client's tainted-rod texture
        // redirection was not applied.
        assertTrue(shown.contains("texture tc4modern:textures/models/wand_rod_tainted.png"), shown);
    }

    @Test
    void researchAndGearWarpAddTheAddonsAmounts() {
        ServerLevel level = Game.level();
        // ROD_tainted research adds 2 warp, and an unknown key adds 0.
        assertEquals(2, ResearchWarp.amount("ROD_tainted"));
        assertEquals(0, ResearchWarp.amount("NOT_A_RESEARCH"));
        ItemStack cage = new ItemStack(BuiltInRegistries.ITEM.get(ForbiddenMagic.id("wrath_cage")));
        // The wrath cage item contributes 5 warp, and a stick contributes 0.
        assertEquals(5, WarpGear.contribution(cage, Game.player(level)));
        assertEquals(0, WarpGear.contribution(new ItemStack(Items.STICK), Game.player(level)));
    }

    @Test
    void accessorsReachTheHost() {
        ServerLevel level = Game.level();
        // The difficulty, read through the addon's accessor into the host config, is 0.
        assertEquals(0, dev.drabetix.forbiddenreforged.compat.research.ResearchConfig.difficulty());
        ServerPlayer player = Game.player(level);
        ItemStack wand = Wands.create(WandRegistry.findCap("alchemical"), WandRegistry.findRod("tainted"), false);
        player.setItemInHand(InteractionHand.MAIN_HAND, wand);
        ItemStack amulet = new ItemStack(new VisAmuletItem(new Item.Properties(), false));
        VisAmuletItem.add(amulet, Aspect.FIRE, 5, true);
        ((VisAmuletItem) amulet.getItem()).onWornTick(amulet, player);
        assertEquals(1, Wands.getVis(wand, Aspect.FIRE));
        // The amulet's remaining fire comes to 4, the 5 loaded less the 1 moved to the wand.
        assertEquals(4, VisAmuletItem.add(amulet, Aspect.FIRE, 0, false) + amulet.getOrDefault(
                net.minecraft.core.component.DataComponents.CUSTOM_DATA, net.minecraft.world.item.component.CustomData.EMPTY)
                .copyTag().getInt(Aspect.FIRE.getTag()));
    }

    @Test
    void infusionAndTinkererTablesGrowWithTheAddon() {
        Game.start();
        // Made before the test reads the cost table: the start has loaded it already.
        EnchanterMenu menu = new EnchanterMenu();
        assertTrue(InfusionEnchantments.all().containsAll(TcRecipes.ENCHANTMENTS));
        assertTrue(EnchanterCosts.entries().containsKey(FmEnchantments.WRATH.location().toString()));
        assertTrue(EnchanterCosts.entries().containsKey("minecraft:sharpness"));
        // totalEntries must equal the host table's size less 3 plus 40. The menu's entry count,
        // data slots (totalEntries + 7) and cost slots (3 per entry) all follow from it.
        assertEquals(EnchanterCosts.entries().size() - 3 + 40, FmTinkerer.totalEntries);
        assertEquals(FmTinkerer.totalEntries, menu.entries());
        assertEquals(FmTinkerer.totalEntries + 7, menu.data.getCount());
        assertEquals(FmTinkerer.totalEntries * 3, menu.costSlots());
    }
}
