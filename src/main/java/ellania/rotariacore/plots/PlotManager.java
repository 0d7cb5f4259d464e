/*
 * Keeps one server-wide plot draft and hands finished plots to PlotSaveData, fetched from the
 * level passed to initialize. A plot is built by startNewPlot, then repeated addBoundaryBlock
 * calls, then finalizePlot, which stores it only if its flood-filled interior is non-empty.
 * cancelCurrentPlot discards the draft. Lookups by position, owner or name scan every stored plot
 * in turn.
 */
package ellania.rotariacore.plots;

import ellania.rotariacore.nbt.plots.PlotSaveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class PlotManager {
    private static PlotManager instance;
    
    /**
     * Only one draft exists at a time for all callers, and startNewPlot discards any unfinished
     * one.
     */
    private Plot currentPlot;
    private ServerLevel serverLevel;

    public static PlotManager getInstance() {
        if (instance == null) instance = new PlotManager();
        return instance;
    }
    
    public void initialize(ServerLevel level) {
        this.serverLevel = level;
    }
    
    private PlotSaveData getSaveData() {
        if (serverLevel == null) {
            throw new IllegalStateException("PlotManager not initialized! Call initialize() first.");
        }
        return PlotSaveData.get(serverLevel);
    }
    
    public Plot startNewPlot(String name, ResourceKey<Level> dimension, int upkeep) {
        currentPlot = new Plot(name, dimension, upkeep);
        return currentPlot;
    }
    
    public Plot getCurrentPlot() {
        return currentPlot;
    }
    
    public void addBoundaryBlock(BlockPos pos) {
        // Calls with no draft are silently ignored.
        if (currentPlot != null) currentPlot.addBoundaryBlock(pos);
    }
    
    public boolean finalizePlot() {
        if (currentPlot == null) return false;
        
        // Calculate the area before finalizing
        currentPlot.calculateArea();
        
        // Save the plot and add to manager
        if (currentPlot.getAreaSize() > 0) {
            // The draft is cleared only on success, so after a false return more boundary blocks
            // can still be added and finalizing retried.
            getSaveData().addPlot(currentPlot);
            currentPlot = null;
            return true;
        }
        
        return false; // Plot is empty or invalid
    }
    
    public void cancelCurrentPlot() {
        currentPlot = null;
    }
    
    public Plot getPlotAt(BlockPos pos, ResourceKey<Level> dimension) {
        for (Plot plot : getSaveData().getAllPlots()) {
            // Boundary blocks count as part of the plot, and contains ignores Y. When plots
            // overlap, the first in collection order wins.
            if (plot.getDimension().equals(dimension) && (plot.contains(pos) || plot.isBoundaryBlock(pos))) {
                return plot;
            }
        }
        return null;
    }
    
    public Plot getPlot(UUID plotId) {
        return getSaveData().getPlot(plotId);
    }
    
    public Collection<Plot> getAllPlots() {
        return getSaveData().getAllPlots();
    }
    
    public List<Plot> getPlotsByOwner(UUID ownerUUID) {
        List<Plot> ownedPlots = new ArrayList<>();
        for (Plot plot : getSaveData().getAllPlots()) {
            if (plot.isOwner(ownerUUID)) ownedPlots.add(plot);
        }
        return ownedPlots;
    }
    
    public void updatePlot(Plot plot) {
        getSaveData().updatePlot(plot);
    }
    
    public Plot getPlotFromName(String name) {
        // Spaces become underscores, matching how the Plot constructor stores names, and the match
        // ignores case, so "my plot" finds "My_Plot".
        String finalName = name.replace(' ', '_');
        return getAllPlots().stream().filter(plot -> plot.getName().equalsIgnoreCase(finalName)).findFirst().orElse(null);
    }
    
    public void removePlot(UUID plotId) {
        getSaveData().removePlot(plotId);
    }
    
    public void removeOwner(UUID plotId) {
        Plot plot = getPlot(plotId);
        // The plotId must name a stored plot. The plot returns to FOR_SALE with no owner, while
        // its price and upkeep are kept.
        plot.setStatus(PlotStatus.FOR_SALE);
        plot.removeOwner();
        updatePlot(plot);
    }
}
