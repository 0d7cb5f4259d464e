/*
 * Tests plots end to end. An operator traces an outline of plot_boundary blocks and finalizes it
 * into a priced plot, then other players buy, transfer and lose plots while chat and inventories
 * are checked. Helpers build outlines from corner lists, count a player's items, and backdate a
 * plot's last upkeep so a later tick finds it overdue.
 */
package ellania.rotariacore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ellania.rotariacore.plots.Plot;
import ellania.rotariacore.plots.PlotManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class PlotJobsTest extends HostTestBase {
    /** Alice (op) starts a plot and places boundary blocks along the closed outline through the x,z corners. */
    void trace(String name, int... v) {
        List<String> verbs = new ArrayList<>(List.of("Alice /plot start " + name + " 5"));
        for (int i = 0; i < v.length; i += 2) {
            // Each edge is walked from a corner toward the next one step at a time with signum, so
            // equal offsets step diagonally. The next corner is left for the following edge, and
            // the modulo wrap closes the loop back to the first corner.
            int x = v[i], z = v[i + 1], nx = v[(i + 2) % v.length], nz = v[(i + 3) % v.length];
            for (; x != nx || z != nz; x += Integer.signum(nx - x), z += Integer.signum(nz - z))
                verbs.add("Alice place rotariacore:plot_boundary " + x + " 64 " + z);
        }
        find(run(verbs.toArray(String[]::new)), "[Alice] chat: §aStarted plot: §e" + name);
    }

    /** A 5x5 outline around the spawn point: 9 blocks inside. */
    List<String> farm(int x) {
        // x = 0 names the plot Farm and any other x names it Yard, with the same shape shifted
        // along x. The finalize output is returned for the caller to check.
        trace(x == 0 ? "Farm" : "Yard", x - 2, -2, x + 2, -2, x + 2, 2, x - 2, 2);
        return run("Alice /plot finalize");
    }

    static int count(String player, Item item) {
        return player(player).getInventory().countItem(item);
    }

    /**
     * Sets Farm's last upkeep to intervals × 10080 minutes ago, plus one more second so the time
     * does not fall exactly on that boundary. updatePlot writes the change back to the manager.
     */
    static void overdue(int intervals) {
        Plot plot = PlotManager.getInstance().getPlotFromName("Farm");
        plot.setLastUpkeepTime(System.currentTimeMillis() - intervals * 10080 * 60_000L - 1000);
        PlotManager.getInstance().updatePlot(plot);
    }

    @Test
    void startPlaceFinalizeAndCancel() {
        run("join Alice op");
        find(farm(0), "[Alice] chat: Plot finalized! Area: 9 blocks. Price: 4 emeralds");
        find(run("Alice /plot finalize"), "No plot is being traced!");
        // A plot started with no boundary fails to finalize but stays in progress, so cancel still
        // finds it. A second cancel finds nothing.
        run("Alice /plot start Yard 1");
        find(run("Alice /plot finalize"), "Failed to finalize plot! Check logs");
        find(run("Alice /plot cancel"), "Cancelled plot tracing.");
        find(run("Alice /plot cancel"), "No plot is being traced.");
    }

    @Test
    void buyTakesTheCurrencyAndCreditsTheBank() {
        run("join Alice op", "join Bob");
        farm(0);
        find(run("Bob /plot list"), "You don't own any plots.");
        // Bob first holds 3 of the 4 emeralds needed. Three more make 6, and after the purchase 6
        // - 4 = 2 remain.
        find(run("Bob give minecraft:emerald 3", "Bob /plot buy"), "Need: 4, Have: 3");
        find(run("Bob give minecraft:emerald 3", "Bob /plot buy"), "[Bob] chat: §aYou purchased plot: Farm for 4 emeralds");
        assertEquals(2, count("Bob", Items.EMERALD));
        List<String> info = run("Bob /plot info");
        find(info, "Status: §aOwned");
        find(info, "Owner: §aBob");
        find(run("Bob /plot list"), "[Bob] chat: - Farm (9 blocks)");
        find(run("Bob /plot buy"), "This plot is not for sale!");
        // The purchase price went into the global bank, which Alice withdraws in full, leaving it
        // empty.
        find(run("Alice /plot bank"), "Withdrew 4 emeralds from the global bank!");
        assertEquals(4, count("Alice", Items.EMERALD));
        find(run("Alice /plot bank"), "The global bank is empty!");
        // Buying needs the buyer to stand inside a plot, and 20,64,20 is outside Farm's -2..2
        // outline.
        find(run("Bob tp 20 64 20", "Bob /plot buy"), "You're not standing in a plot!");
    }

    @Test
    void ownerAndAdminSubcommands() {
        run("join Alice op", "join Bob", "join Carol");
        farm(0);
        run("Bob give minecraft:emerald 4", "Bob /plot buy");
        // Selling to Carol hands over ownership, so Bob's repeat attempt fails.
        find(run("Bob /plot sell Farm Carol"), "[Carol] chat: Bob transferred plot 'Farm' to you!");
        find(run("Bob /plot sell Farm Carol"), "You don't own this plot!");
        find(run("Carol /plot list"), "- Farm (9 blocks)");
        find(run("Alice /plot setPrice Farm 7"), "Set price to: 7");
        find(run("Alice /plot upkeep set Farm 2"), "Set upkeep for §e'Farm' §ato §62 emeralds");
        find(run("Carol /plot upkeep info"), "Total Upkeep per Interval: §a2 emeralds");
        find(run("Alice /plot info"), "Price: §a7 emeralds");
        find(run("Alice /plot debug"), "Owner: §aCarol");
        run("Alice /plot getBlock 3");
        assertEquals(3, count("Alice", BuiltInRegistries.ITEM.get(ResourceLocation.parse("rotariacore:plot_boundary"))));
        // Alice stands in Farm after her first-join teleport to 0.5 64 0.5. Evicting there clears
        // Farm's owner, so Carol no longer owns any plot.
        find(run("Alice /plot evict"), "Owner removed");
        find(run("Carol /plot upkeep info"), "You don't own any plots!");
        find(run("Alice /plot remove Farm"), "Removed plot: Farm");
        find(run("Alice /plot info"), "You're not in a plot!");
    }

    @Test
    void upkeepIsTakenFromTheBankAccountAndRepossessesWhenShort() {
        run("join Alice op", "join Tenant");
        farm(0);
        // After the purchase, the tenant's bank account is set to 17.
        run("Tenant give minecraft:emerald 4", "Tenant /plot buy", "bank Tenant 17");
        overdue(3);
        // Three overdue intervals cost 15, taking the account from 17 to 2. The global bank then
        // holds the 4 from the purchase plus 15, hence 19.
        List<String> out = run("tick 1200", "bank Tenant 0");
        find(out, "Plot Upkeep: §a15 §6charged for plot §e'Farm'");
        find(out, "[bank] Tenant balance 2");
        find(run("Alice /plot bank"), "Withdrew 19 emeralds");
        // The next interval finds too little in the account. The plot is repossessed and offered
        // again at its price of 4, and the account stays at 2.
        overdue(1);
        out = run("tick 1200");
        find(out, "[Tenant] chat: §c§l⚠ INSUFFICIENT FUNDS ⚠");
        find(out, "§c§lPLOT REPOSSESSED");
        find(out, "[Alice] chat: §6[Plot Market] §ePlot §a'Farm' §eis now available for §a4 emeralds§e!");
        List<String> info = run("Tenant /plot info", "bank Tenant 0");
        find(info, "Status: §aFor sale");
        find(info, "balance 2");
    }

    @Test
    void othersCannotBreakOrPlaceBoundaryOfAnOwnedPlot() {
        run("join Alice op", "join Bob", "join Carol");
        farm(0);
        run("Bob give minecraft:emerald 4", "Bob /plot buy");
        // Carol owns no part of Farm, so breaking a boundary block and placing one are both
        // refused with an action-bar message and nothing is logged. Bob, the owner, can break the
        // same block.
        List<String> out = run("Carol break 2 64 2", "Carol place rotariacore:plot_boundary 0 64 0");
        find(out, "[Carol] action bar: §cYou don't own this plot!");
        absent(out, "broke");
        absent(out, "placed");
        find(run("Bob break 2 64 2"), "[Bob] broke rotariacore:plot_boundary at 2 64 2");
    }

    @Test
    void rectangleOutlineAreaAndBorder() {
        run("join Alice op");
        // A 7x5 outline from (0,0) to (6,4) has 20 boundary blocks and 5x3 = 15 cells inside.
        trace("Strip", 0, 0, 6, 0, 6, 4, 0, 4);
        assertEquals(12, run("tick 15").stream().filter(l -> l.startsWith("[Alice] particle minecraft:end_rod")).count());
        find(run("Alice /plot finalize"), "Area: 15 blocks. Price: 7 emeralds");
        // An L-shape: the z = 1 row from x = 11 to 17 gives 7 cells and the x = 11 column from z =
        // 2 to 7 gives 6, so 13 inside.
        trace("Ell", 10, 0, 18, 0, 18, 2, 12, 2, 12, 8, 10, 8);
        find(run("Alice /plot finalize"), "Area: 13 blocks.");
    }

    @Test
    void plotsAndEvictionOfAnOfflineOwnerSurviveRestart() {
        run("join Alice op", "join Bob");
        farm(0);
        farm(10);
        // Bob buys Farm at spawn and Yard at x = 10 with 8 emeralds, then goes offline. Alice
        // evicts him from Farm while he is away, and the restart checks that the plots and the
        // eviction were both saved.
        run("Bob give minecraft:emerald 8", "Bob /plot buy", "Bob tp 10 64 0", "Bob /plot buy", "leave Bob", "Alice /plot evict", "restart", "join Bob");
        List<String> out = run("Bob /plot list", "Bob tp 0 64 0", "Bob /plot info");
        find(out, "- Yard (9 blocks)");
        absent(out, "- Farm");
        find(out, "Area: §a9 blocks");
        find(out, "Price: §a4 emeralds");
        find(out, "Owner: §aNone");
    }

    @Test
    void nonOpsAreRefusedAndBadArgumentsReported() {
        run("join Alice op", "join Bob");
        // Operator-only subcommands are hidden from Bob, so Brigadier reports them as unknown
        // rather than as a permission error.
        for (String c : List.of("start F 1", "finalize", "cancel", "bank", "evict", "remove F", "setPrice F 1", "getBlock 1", "upkeep set F 1", "debug"))
            find(run("Bob /plot " + c), "[Bob] error: Unknown or incomplete command");
        // The numeric argument of start has a minimum of 0, so the parser rejects -1.
        find(run("Alice /plot start Farm -1"), "[Alice] error: Integer must not be less than 0");
        find(run("Alice /plot setPrice Nope 5"), "No plot with that name: Nope");
        find(run("Alice /plot upkeep set Nope 1"), "§cNo plot found with name: Nope");
        find(run("Alice /plot sell Nope Nobody"), "[Alice] error:");
        // Listing needs a player source, so the console is refused.
        find(run("/plot list"), "[CONSOLE] error: A player is required");
    }
}
