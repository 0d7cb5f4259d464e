/*
 * Holds one shared tally of players voting to restart and restarts the server once enough online
 * players agree. registerVote adds the player's UUID, first clearing the whole tally if the last
 * accepted vote is over thirty minutes old, then compares votes against online players. On
 * success, performRestart broadcasts a warning and starts a background timer that halts the server
 * after the delay. cleanup drops all state, so the next getInstance builds a fresh manager.
 */
package ellania.rotariacore.voterestart;

import java.time.Instant;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class VoteRestartManager {
    private static VoteRestartManager instance;

    private Set<UUID> registeredVotes;
    private float requiredRatio = 0.6f;
    private Instant lastVoteAt;
    /**
     * In seconds; added to lastVoteAt to test for expiry.
     */
    private final int thirtyMinutes = 30 * 60;
    private final int shutdownDelay = 30;

    private boolean isRestarting = false;

    private VoteRestartManager() {
        var server = ServerLifecycleHooks.getCurrentServer();
        assert server != null;

        // A concurrent key set, sized to the server's maximum player count.
        registeredVotes = ConcurrentHashMap.newKeySet(server.getMaxPlayers());
    }

    public static VoteRestartManager getInstance() {
        if(instance == null) {
            instance = new VoteRestartManager();
        }

        return instance;
    }

    public boolean registerVote(ServerPlayer player) {
        var now = Instant.now();
        // Votes older than thirty minutes expire
        if(lastVoteAt != null && lastVoteAt.plusSeconds(thirtyMinutes).isBefore(now)) {
            registeredVotes.clear();
        }

        // A repeat vote adds nothing and returns false, so it neither refreshes lastVoteAt nor
        // rechecks the ratio.
        var result = registeredVotes.add(player.getUUID());
        if(result) {
            lastVoteAt = now;
            if(hasEnoughVotes()) {
                performRestart();
            }
        }

        return result;
    }

    public int getVoteCount() {
        return registeredVotes.size();
    }

    public boolean hasEnoughVotes() {
        var server = ServerLifecycleHooks.getCurrentServer();
        assert server != null;

        var playerCount = server.getPlayerCount();
        if(playerCount == 0) {
            return false;
        }

        // With five players online, three votes give 0.6 and meet the required ratio, while two
        // votes give 0.4 and do not.
        var ratio = (float) getVoteCount() / playerCount;

        return ratio >= requiredRatio;
    }

    public void performRestart() {
        // Keeps later votes from starting a second timer while the ratio stays met.
        if(isRestarting) {
            return;
        }

        isRestarting = true;

        var server = ServerLifecycleHooks.getCurrentServer();
        assert server != null;

        server.getPlayerList().broadcastSystemMessage(Component.literal("[System] Vote successful. Server restarting in %ss.".formatted(shutdownDelay)).withColor(0x6FECFF), true);
        server.getPlayerList().broadcastSystemMessage(Component.literal("Server restarting in %ss.".formatted(shutdownDelay)).withColor(0x6FECFF), false);

        var timerThread = new Thread(() -> {
            try {
                Thread.sleep(shutdownDelay * 1000L);

                // The halt is handed to the server thread rather than run on this timer thread.
                server.execute(() -> server.halt(false));
            }
            catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });

        timerThread.setName("VoteRestart-RestartThread");
        timerThread.setDaemon(true);

        timerThread.start();
    }

    public int getPlayerCount() {
        var server = ServerLifecycleHooks.getCurrentServer();
        assert server != null;

        return server.getPlayerCount();
    }

    public float getRatio() {
        return (float) getVoteCount() / getPlayerCount();
    }

    public float getRequiredRatio() {
        return requiredRatio;
    }

    public boolean removeVote(UUID uuid) {
        return registeredVotes.remove(uuid);

    }

    public void cleanup() {
        registeredVotes = null;
        lastVoteAt = null;

        instance = null;
    }


}
