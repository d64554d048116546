/*
 * The example start: does the host's part (Host) and then runs one job, the /forbiddenmagic aspects
 * command, printing what it answers.
 */
package example;

import net.minecraft.commands.CommandSourceStack;

public final class StartMod {
    private StartMod() {
    }

    public static void main(String[] args) throws Exception {
        Host host = Host.start();
        CommandSourceStack source = new CommandSourceStack(message -> System.out.println(message.getString()), 4);
        System.out.println("> /forbiddenmagic aspects");
        host.commands.execute("forbiddenmagic aspects", source);
    }
}
