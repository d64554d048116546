/*
 * Registers an operator-only /forbiddenmagic aspects command that reports aspect registry counts,
 * followed by one chat line per registry diagnostic entry.
 */
package dev.drabetix.forbiddenreforged;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "forbiddenmagic")
public final class FmCommands {
    private FmCommands() {
    }

    @SubscribeEvent
    static void register(RegisterCommandsEvent event) {
        // Sources below permission level 2 can neither see nor run the command.
        event.getDispatcher().register(Commands.literal("forbiddenmagic")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("aspects")
                        .executes(FmCommands::showAspects)));
    }

    private static int showAspects(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        int fmAddonCount = FmAspectDiagnostics.addonLines().size();
        // registeredAddon is derived: for example, a total of 60 with 48 builtin reports 12. The
        // false argument keeps the feedback from being broadcast to other operators.
        source.sendSuccess(() -> Component.literal("Aspect registry: total=" + FmAspects.count()
                + " builtin=" + FmAspects.BUILTIN_ASPECT_COUNT
                + " registeredAddon=" + (FmAspects.count() - FmAspects.BUILTIN_ASPECT_COUNT)
                + " fmAddon=" + fmAddonCount), false);

        for (String line : FmAspectDiagnostics.registryLines()) {
            source.sendSuccess(() -> Component.literal(line), false);
        }
        // Returning 1 reports a single success to Brigadier.
        return 1;
    }
}
