/*
 * Tests the shop, leaderboard and shipping form screens through clicks at fixed positions in an
 * 854x480 window, with scores written straight into ScoreboardSavedData. Purchases and the
 * leaderboard read those scores and the shipping form adds to them. The last test checks that
 * scores and the bank survive a restart.
 */
package ellania.rotariacore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

class ShopJobsTest extends HostTestBase {
    // 854x480: shop/leaderboard/form frames at 339,122
    static final String BUY1 = "click 490 190", BUY2 = "click 490 229", TO_LEADERBOARD = "click 320 200", SEND = "click 490 242";

    MinecraftServer server() { return ServerLifecycleHooks.getCurrentServer(); }

    ScoreboardSavedData scores() { return ScoreboardSavedData.get(server().overworld()); }

    /**
     * Names with no online player get a random UUID, so score entries can exist for players who
     * never joined.
     */
    void score(String name, long score) {
        var p = player(name);
        scores().setScore(p != null ? p.getUUID() : UUID.randomUUID(), score, name);
    }

    @Test
    void shopShowsPricesScoreTopThreeAndSellsForPoints() {
        run("join Alice");
        score("Alice", 100);
        score("bob", 300);
        score("Carol", 50);
        score("Dave", 10);
        List<String> out = run("key C", "screen");
        find(out, "text \"100\" at 489 169");
        find(out, "text \"100\" at 435 199");
        find(out, "text \"5\" at 363 277");
        // White text lines are the top three names in score order: 300, then Alice's 100, then
        // Carol's 50. Dave's 10 is left out.
        assertEquals(List.of("Bob", "Alice", "Carol"), out.stream().filter(l -> l.contains("#FFFFFF"))
                .map(l -> l.replaceAll(".*text \"(.*)\" at.*", "$1")).toList());
        // The first item costs 100 points, taking Alice's score to 0 and giving one diamond. Both
        // buys after that are refused, and the diamond count stays 1.
        out = run(BUY1, "screen");
        find(out, "[Alice] chat: Purchased item.minecraft.diamond for 100 points!");
        find(out, "text \"0\" at 489 169");
        assertEquals(1, player("Alice").getInventory().countItem(Items.DIAMOND));
        out = run(BUY1, BUY2);
        find(out, "[Alice] chat: Not enough points! Need 100, you have 0");
        find(out, "[Alice] chat: Not enough points! Need 50, you have 0");
        assertEquals(1, player("Alice").getInventory().countItem(Items.DIAMOND));
    }

    @Test
    void leaderboardShowsTopTenInOrder() {
        run("join Alice");
        // Scores are i*7 mod 11 + 1, a permutation of 1..11 since 7 and 11 are coprime. P3 gets 21
        // mod 11 + 1 = 11, P1 gets 8, and P11 gets 1 and falls outside the top ten.
        for (int i = 1; i <= 11; i++) score("P" + i, i * 7 % 11 + 1);
        List<String> out = run("key C", TO_LEADERBOARD, "screen");
        find(out, "screen LeaderboardScreen");
        // Rows come out as alternating name and score lines in rank order.
        List<String> rows = out.stream().filter(l -> l.contains("#FFFFFF"))
                .map(l -> l.replaceAll(".*text \"(.*)\" at.*", "$1")).toList();
        assertEquals(List.of("P3", "11", "P6", "10", "P9", "9", "P1", "8", "P4", "7",
                "P7", "6", "P10", "5", "P2", "4", "P5", "3", "P8", "2"), rows);
    }

    @Test
    void shippingFormScoresAcceptedItemsAndRefusesOthers() {
        run("join Alice", "Alice give rotariacore:shipping_form", "Alice give minecraft:diamond 3",
                "Alice use", "shift 36", "shift 37");
        // The form must still be in the main hand after the shift-clicks for the later use verbs
        // to reopen it.
        assertTrue(player("Alice").getMainHandItem().is(Rotariacore.SHIPPING_FORM.get()));
        // Diamonds are not accepted for shipping, so sending is refused and they still show at the
        // same screen position.
        List<String> out = run(SEND, "Alice use", "screen");
        find(out, "[Alice] chat: No valid items to ship!");
        find(out, "item minecraft:diamond x3 at 402 152");
        run("Alice give minecraft:wheat 10", "Alice give minecraft:carrot 5", "shift 37", "shift 38");
        // Wheat 10 and carrot 5 ship for 15 points. The diamonds stay, while the wheat stack is
        // gone from its position.
        out = run(SEND, "Alice /score", "Alice use", "screen");
        find(out, "[Alice] chat: Shipped 15 items! Score updated.");
        find(out, "Your shipping score: §e15");
        find(out, "item minecraft:diamond x3 at 402 152");
        absent(out, "x10 at 420 152");
    }

    @Test
    void scoresAndBankSurviveRestart() {
        run("join Alice op");
        score("Alice", 42);
        // Score and bank amount are written directly, and the restart checks that both were saved.
        BankSavedData.get(server().overworld()).addAmount(25);
        run("restart", "join Alice");
        find(run("Alice /score"), "Your shipping score: §e42");
        assertEquals(25, BankSavedData.get(server().overworld()).getAmount());
    }
}
