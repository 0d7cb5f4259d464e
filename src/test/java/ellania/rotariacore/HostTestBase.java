/*
 * Shared harness for the host tests. Before each test it wipes the game folder, boots a
 * HostLauncher there and discards the boot output, and after each test it shuts the launcher down.
 * Tests drive the game with text verbs and assert on the console lines those verbs print.
 */
package ellania.rotariacore;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Console;
import host.HostLauncher;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Boots the mod in the host launcher on a fresh game folder and drives it with the launcher's verbs. */
abstract class HostTestBase {
    static final Path GAME_DIR = Path.of("target/test-game").toAbsolutePath();
    HostLauncher host;

    @BeforeEach
    void boot() throws IOException {
        // Deleting in reverse path order removes each child before its parent, since Files.delete
        // refuses a non-empty directory.
        if (Files.exists(GAME_DIR)) {
            try (Stream<Path> files = Files.walk(GAME_DIR)) {
                for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
            }
        }
        host = new HostLauncher(GAME_DIR);
        host.boot();
        // Draining here keeps boot output, and at shutdown the last output, out of the next run()
        // result.
        Console.drain();
    }

    @AfterEach
    void stop() {
        host.shutdown();
        Console.drain();
    }

    /** Runs the verbs and returns every line printed meanwhile. */
    List<String> run(String... verbs) {
        for (String verb : verbs) host.exec(verb);
        return Console.drain();
    }

    /**
     * Looks the player up by name on the running server. It returns null when no such player is
     * online.
     */
    static ServerPlayer player(String name) {
        return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayerByName(name);
    }

    /**
     * Returns the first matching line so callers can inspect it further. With no match, the
     * failure message carries the whole output.
     */
    static String find(List<String> out, String fragment) {
        List<String> hits = new ArrayList<>();
        for (String line : out) if (line.contains(fragment)) hits.add(line);
        assertTrue(!hits.isEmpty(), "no line with '" + fragment + "' in:\n" + String.join("\n", out));
        return hits.get(0);
    }

    static void absent(List<String> out, String fragment) {
        for (String line : out) assertTrue(!line.contains(fragment), "unexpected line: " + line);
    }
}
