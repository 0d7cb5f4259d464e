package ellania.rotariacore.nbt.plots;

import ellania.rotariacore.plots.Plot;

import com.lowdragmc.lowdraglib2.syncdata.IPersistedSerializable;
import com.lowdragmc.lowdraglib2.utils.PersistedParser;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * One instance per level's data storage, saved under DATA_NAME. It holds raw PlotData, and Plot
 * objects are built from it on each read.
 */
public class PlotSaveData extends SavedData implements IPersistedSerializable {
    public static final Codec<PlotSaveData> CODEC = PersistedParser.createCodec(PlotSaveData::new);

    private static final String DATA_NAME = "rotariacore_plots";
    private List<PlotData> plotDataList = new ArrayList<>();

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        ListTag plotsList = new ListTag();

        for (PlotData plotData : plotDataList) {
            plotsList.add(plotData.serializeNBT(provider));
        }

        tag.put("plots", plotsList);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        // Clearing first makes loading into an existing instance replace its plots instead of
        // appending to them.
        plotDataList.clear();

        if (tag.contains("plots")) {
            ListTag plotsList = tag.getList("plots", Tag.TAG_COMPOUND);

            for (int i = 0; i < plotsList.size(); i++) {
                // A fresh PlotData per entry keeps entries from sharing state.
                PlotData plotData = new PlotData();
                plotData.deserializeNBT(provider, plotsList.getCompound(i));
                plotDataList.add(plotData);
            }
        }
    }

    // Static load method for Factory
    public static PlotSaveData load(CompoundTag tag, HolderLookup.Provider provider) {
        PlotSaveData data = new PlotSaveData();
        data.deserializeNBT(provider, tag);
        return data;
    }

    // Instance save method for SavedData
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        CompoundTag serialized = serializeNBT(provider);
        // merge copies the "plots" key into the caller's tag and overwrites any "plots" already
        // there.
        tag.merge(serialized);
        return tag;
    }

    // Get or create the plot data storage
    public static PlotSaveData get(ServerLevel level) {
        DimensionDataStorage storage = level.getDataStorage();
        // This loads from disk on first use or creates an empty instance. Changes reach disk only
        // after setDirty.
        return storage.computeIfAbsent(
                new SavedData.Factory<>(
                        PlotSaveData::new,           // Supplier<PlotSaveData> - creates new instance
                        PlotSaveData::load           // BiFunction<CompoundTag, Provider, PlotSaveData> - loads from NBT
                ),
                DATA_NAME
        );
    }

    // ============================================
    // PLOT MANAGEMENT METHODS
    // ============================================

    /**
     * Add a new plot to storage
     */
    public void addPlot(Plot plot) {
        // Replace any plot with the same ID
        plotDataList.removeIf(data -> data.plotId.equals(plot.getPlotId()));

        // Add the new plot
        plotDataList.add(plot.getData());
        // Without this, the storage never writes the new plot.
        setDirty(); // Mark this data as needing to be saved
    }

    /**
     * Remove a plot by ID
     */
    public void removePlot(UUID plotId) {
        // This marks the data dirty even when no plot matched the ID.
        plotDataList.removeIf(data -> data.plotId.equals(plotId));
        setDirty();
    }

    /**
     * Get a plot by ID
     */
    public Plot getPlot(UUID plotId) {
        // Returns null when no stored plot has this ID.
        return plotDataList.stream()
                .filter(data -> data.plotId.equals(plotId))
                .findFirst()
                .map(Plot::new) // Convert PlotData back to Plot
                .orElse(null);
    }

    /**
     * Get all plots
     */
    public Collection<Plot> getAllPlots() {
        // This builds a new list on every call, so adding to or removing from it leaves storage
        // unchanged.
        return plotDataList.stream()
                .map(Plot::new)
                .collect(Collectors.toList());
    }

    /**
     * Update an existing plot
     */
    public void updatePlot(Plot plot) {
        // Remove old version
        plotDataList.removeIf(data -> data.plotId.equals(plot.getPlotId()));
        // Add updated version
        plotDataList.add(plot.getData());
        // A plot that was not stored yet is simply added. The updated plot always moves to the end
        // of the list, which is also the save order.
        setDirty();
    }
}
