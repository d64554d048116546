// Stand-in for the installer program a port release ships (as port-updates-installer.jar): swaps staged jars, writes last-result.properties.
package standin.portupdates;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class Installer {
    /** Arguments: game directory, transaction directory (holding plan.properties), pid of the game to wait for. */
    public static void main(String[] args) throws Exception {
        Path game = Path.of(args[0]), tx = Path.of(args[1]);
        ProcessHandle.of(Long.parseLong(args[2])).ifPresent(h -> h.onExit().join());
        String state;
        // Each step is {old jar, its backup, new jar once copied}.
        List<Path[]> done = new ArrayList<>();
        try {
            Properties plan = new Properties();
            try (InputStream in = Files.newInputStream(tx.resolve("plan.properties"))) { plan.load(in); }
            try {
                for (int i = 0; i < Integer.parseInt(plan.getProperty("count")); i++) {
                    Path old = Path.of(plan.getProperty("old." + i)), target = Path.of(plan.getProperty("target." + i));
                    Path[] step = {old, tx.resolve("backup").resolve(old.getFileName()), null};
                    Files.createDirectories(step[1].getParent());
                    Files.move(old, step[1]);
                    done.add(step);
                    Files.copy(Path.of(plan.getProperty("new." + i)), target);
                    step[2] = target;
                    System.out.println("Installed " + target + " (was " + old + ")");
                }
                state = "SUCCESS";
            } catch (Exception e) {
                e.printStackTrace(System.out);
                state = "ROLLED_BACK";
                try {
                    for (int i = done.size() - 1; i >= 0; i--) {
                        Path[] step = done.get(i);
                        if (step[2] != null) Files.deleteIfExists(step[2]);
                        Files.move(step[1], step[0]);
                        System.out.println("Restored " + step[0]);
                    }
                } catch (Exception r) {
                    r.printStackTrace(System.out);
                    state = "RECOVERY_NEEDED";
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
            state = "FAILED";
        }
        Properties result = new Properties();
        result.setProperty("state", state);
        result.setProperty("transaction", tx.toString());
        Files.createDirectories(game.resolve("port-updates"));
        try (OutputStream out = Files.newOutputStream(game.resolve("port-updates/last-result.properties"))) {
            result.store(out, null);
        }
        System.out.println("Result: " + state);
    }
}
