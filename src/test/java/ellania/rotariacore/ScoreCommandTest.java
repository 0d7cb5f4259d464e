/*
 * Writes a score of 42 for Alice straight into the overworld's ScoreboardSavedData and checks that
 * /score reports that saved value back in chat.
 */
package ellania.rotariacore;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class ScoreCommandTest extends HostTestBase {
    @Test
    void scoreTellsThePlayerTheirShippingScore() {
        run("join Alice");
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ScoreboardSavedData.get(server.overworld()).setScore(
                player("Alice").getUUID(), 42, "Alice");
        List<String> out = run("Alice /score");
        find(out, "[Alice] chat: §aYour shipping score: §e42");
    }
}
