package ellania.rotariacore.plots;

import ellania.rotariacore.BankSavedData;
import ellania.rotariacore.Config;

import dev.ithundxr.createnumismatics.Numismatics;
import dev.ithundxr.createnumismatics.content.backend.BankAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Handles the periodic collection of upkeep payments for plots.
 * Charges players automatically and repossesses plots when they can't pay.
 */
public class PlotRentSystem {
    
    /**
     * Process upkeep charges for all owned plots
     */
    public static void processUpkeepCollection(ServerLevel level) {
        PlotManager plotManager = PlotManager.getInstance();
        long currentTime = System.currentTimeMillis();
        // Minutes to milliseconds, e.g. 60 minutes gives 3,600,000 ms.
        long upkeepIntervalMs = Config.plotRentIntervalMinutes.intValue() * 60 * 1000L;
        
        // Repossession is deferred until every plot has been checked.
        List<Plot> plotsToRepossess = new ArrayList<>();
        
        for (Plot plot : plotManager.getAllPlots()) {
            // Only collect upkeep for owned plots
            if (plot.getOwner() == null || plot.getStatus() != PlotStatus.OWNED) {
                continue;
            }
            
            UUID ownerUUID = plot.getOwner();
            long timeSinceLastUpkeep = currentTime - plot.getLastUpkeepTime();
            
            // Check if enough time has passed since last payment
            if (timeSinceLastUpkeep >= upkeepIntervalMs) {
                // Calculate how many upkeep periods have passed
                int periodsPassed = (int) (timeSinceLastUpkeep / upkeepIntervalMs);
                int totalUpkeepDue = plot.getUpkeep() * periodsPassed;
                
                // With zero or negative upkeep nothing is charged; only the clock is reset.
                if (totalUpkeepDue > 0) {
                    // Check that the Numismatics bank is available
                    if(Numismatics.BANK == null) continue;

                    BankAccount playerAccount = Numismatics.BANK.getAccount(ownerUUID);
                    // A missing account counts as balance 0 and leads to repossession.
                    int currentBalance = playerAccount != null ? playerAccount.getBalance() : 0;
                    
                    // Check if player can afford the upkeep
                    if (playerAccount != null && currentBalance >= totalUpkeepDue) {
                        // Process the upkeep deduction
                        playerAccount.deduct(totalUpkeepDue, false);
                        plot.setLastUpkeepTime(currentTime);
                        plot.setUnpaidUpkeep(0);
                        plotManager.updatePlot(plot);
                        
                        // Credit the collected upkeep to the bank
                        BankSavedData bankSaveData = BankSavedData.get(level);
                        // Collected upkeep is also credited to BankSavedData.
                        bankSaveData.addAmount(totalUpkeepDue);
                        
                        // Notify the player
                        ServerPlayer owner = level.getServer().getPlayerList().getPlayer(ownerUUID);
                        if (owner != null) {
                            owner.sendSystemMessage(
                                Component.literal("§6Plot Upkeep: §a" + totalUpkeepDue + 
                                                " §6charged for plot §e'" + plot.getName() + "'")
                            );
                        }
                    } else {
                        // Player can't afford upkeep - mark for repossession
                        plotsToRepossess.add(plot);
                        
                        // Notify the player about insufficient funds
                        ServerPlayer owner = level.getServer().getPlayerList().getPlayer(ownerUUID);
                        if (owner != null) {
                            owner.sendSystemMessage(
                                Component.literal("§c§l⚠ INSUFFICIENT FUNDS ⚠\n" +
                                                "§cPlot §e'" + plot.getName() + "' §cis being §4REPOSSESSED§c!\n" +
                                                "§6Required: §c" + totalUpkeepDue + "\n" +
                                                "§6Available: §a" + currentBalance)
                            );
                        }
                    }
                } else {
                    // Nothing due; just advance the upkeep timer
                    plot.setLastUpkeepTime(currentTime);
                    plotManager.updatePlot(plot);
                }
            }
        }
        
        // Process repossessions after iteration
        for (Plot plotToRepossess : plotsToRepossess) {
            repossessPlot(level, plotToRepossess);
        }
    }
    
    /**
     * Repossess a plot from its owner due to non-payment
     */
    private static void repossessPlot(ServerLevel level, Plot plot) {
        // Values are captured before the reset so the messages can still show them.
        UUID previousOwnerUUID = plot.getOwner();
        String plotName = plot.getName();
        double originalPrice = plot.getPrice();
        int originalUpkeep = plot.getUpkeep();
        
        // Reset the plot
        plot.setOwner(null);
        plot.setStatus(PlotStatus.FOR_SALE);
        plot.setUnpaidUpkeep(0);
        plot.setLastUpkeepTime(System.currentTimeMillis());
        plot.setPrice(originalPrice);
        
        PlotManager.getInstance().updatePlot(plot);
        
        // Notify the former owner
        ServerPlayer previousOwner = level.getServer().getPlayerList().getPlayer(previousOwnerUUID);
        if (previousOwner != null) {
            previousOwner.sendSystemMessage(
                Component.literal("§4§l═══════════════════════════\n" +
                                "§c§lPLOT REPOSSESSED\n" +
                                "§6Plot: §e'" + plotName + "'\n" +
                                "§6Reason: §cUnable to pay upkeep of §4" + originalUpkeep + "\n" +
                                "§6The plot is now §eavailable for purchase§6 again.\n" +
                                "§4§l═══════════════════════════")
            );
        }
        
        // Log the repossession
        System.out.println("[RotariaCore] Plot '" + plotName + "' owned by " + 
                         getPlayerName(level, previousOwnerUUID) + 
                         " was repossessed due to insufficient funds for upkeep (" + 
                         originalUpkeep + ")");
        
        // Broadcast to all players that the plot is available
        broadcastPlotAvailable(level, plotName, originalPrice);
    }
    
    /**
     * Broadcast to all online players that a plot is now available for purchase
     */
    private static void broadcastPlotAvailable(ServerLevel level, String plotName, double price) {
        Component message = Component.literal(
            "§6[Plot Market] §ePlot §a'" + plotName + "' §eis now available for §a" + 
            (int)price + Config.plotCurrencyName + "§e!"
        );
        
        for (ServerPlayer player : level.getServer().getPlayerList().getPlayers()) {
            player.sendSystemMessage(message);
        }
    }
    
    /**
     * Get total upkeep of the plots a player owns
     */
    public static int getTotalUpkeepForPlayer(UUID playerUUID) {
        // Sums per-interval upkeep over plots the player holds with status OWNED.
        PlotManager plotManager = PlotManager.getInstance();
        int totalUpkeep = 0;
        
        for (Plot plot : plotManager.getAllPlots()) {
            if (plot.isOwner(playerUUID) && plot.getStatus() == PlotStatus.OWNED) {
                totalUpkeep += plot.getUpkeep();
            }
        }
        
        return totalUpkeep;
    }
    
    /**
     * Get total unpaid upkeep for a player
     */
    public static int getTotalUnpaidUpkeepForPlayer(UUID playerUUID) {
        PlotManager plotManager = PlotManager.getInstance();
        int totalUnpaid = 0;
        
        for (Plot plot : plotManager.getAllPlots()) {
            if (plot.isOwner(playerUUID) && plot.getStatus() == PlotStatus.OWNED) {
                totalUnpaid += plot.getUnpaidUpkeep();
            }
        }
        
        return totalUnpaid;
    }
    
    /**
     * Helper method to get player name from UUID
     */
    private static String getPlayerName(ServerLevel level, UUID playerUUID) {
        // Only online players can be resolved.
        ServerPlayer player = level.getServer().getPlayerList().getPlayer(playerUUID);
        if (player != null) {
            return player.getGameProfile().getName();
        }
        return "Unknown Player";
    }
}
