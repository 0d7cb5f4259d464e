/*
 * Tests a restart vote through host text commands: one vote per player, the restart starting once
 * enough online players vote, a leaving player's vote being dropped, console votes being refused,
 * and a restarted server counting from zero. Each test ends by interrupting the countdown thread,
 * named VoteRestart-RestartThread, so that it cannot restart the server during the next test.
 */
package ellania.rotariacore;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class VoteRestartTest extends HostTestBase {
    /**
     * The checks put the receiving player's name in brackets in front of this line.
     */
    static final String STARTED = "action bar: [System] Vote successful. Server restarting in 30s.";

    // The countdown sleeps 30 s; the test stops it instead of waiting.
    static boolean stopCountdown() throws InterruptedException {
        // Interrupts each live countdown thread and waits up to one second for it to end; returns
        // whether any was running.
        boolean found = false;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("VoteRestart-RestartThread") && t.isAlive()) {
                found = true;
                t.interrupt();
                t.join(1000);
            }
        }
        return found;
    }

    @AfterEach
    void noCountdownLeft() throws InterruptedException { stopCountdown(); }

    @Test
    void enoughVotesStartTheRestart() throws InterruptedException {
        run("join Alice", "join Bob");
        List<String> out = run("Alice /restart vote", "Alice /restart vote", "Alice /restart info");
        find(out, "[Alice] chat: Your vote has been registered.");
        find(out, "[Alice] error: You've already voted.");
        find(out, "[Alice] chat: The vote currently stands at 1/");
        absent(out, STARTED);
        out = run("Bob /restart vote");
        find(out, "[Alice] " + STARTED);
        find(out, "[Bob] chat: Server restarting in 30s.");
        // Joins with no timeout, so the test waits out the full countdown; the next tick then
        // shows the restart, with players kicked and the host restarted.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().equals("VoteRestart-RestartThread")) t.join();
        out = run("tick");
        find(out, "[Alice] left");
        find(out, "[host] server restarted");
    }

    @Test
    void logoutDropsTheVoteAndConsoleCannotVote() {
        run("join Alice", "join Bob", "join Carol", "join Dave", "join Eve", "join Frank", "Alice /restart vote", "leave Alice");
        List<String> out = run("Bob /restart info", "Bob /restart vote", "Carol /restart vote", "/restart vote");
        // Alice's vote left with her, so 5 players remain. Reaching 60% of 5 takes 3 votes, so the
        // votes of Bob and Carol fall short and Dave's vote starts the restart.
        find(out, "[Bob] chat: The vote currently stands at 0/3 (0.0/60.0%)");
        find(out, "[CONSOLE] error: Requires player.");
        absent(out, STARTED);
        find(run("Dave /restart vote"), "[Bob] " + STARTED);
    }

    @Test
    void aNewServerCountsAfresh() {
        run("join Alice", "Alice /restart vote", "restart", "join Alice", "join Bob");
        List<String> out = run("Bob /restart info", "Bob /restart vote", "Alice /restart vote");
        find(out, "[Bob] chat: The vote currently stands at 0/");
        find(out, "[Alice] " + STARTED);
    }
}
