package ellania.rotariacore.plots;

import ellania.rotariacore.nbt.plots.PlotData;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/**
 * Boundary blocks are the source of truth. The inside area is derived from them by a flat X/Z
 * flood fill and cached until the boundary changes. needsRecalculation and borderPositions are the
 * cache flags, and the boundary reaches PlotData only when getData is called.
 */
public class Plot {
    private final PlotData data;
    private Set<BlockPos> boundarySet;  // The blocks that define the boundary
    private Set<BlockPos> insideArea;   // The calculated inside area
    private boolean needsRecalculation = true;
    private Set<BlockPos> borderPositions; // Cached inside positions on the edge of the plot
    private int averageY;
    
    public Plot(String name, ResourceKey<Level> dimension, int upkeep) {
        this.data = new PlotData();
        // Spaces are stored as underscores. getDisplayName turns them back and
        // PlotManager.getPlotFromName applies the same replacement before comparing, e.g. "Market
        // Row" is stored as "Market_Row".
        this.data.name = name.replace(' ', '_');
        this.data.dimensionString = dimension.location().toString();
        this.boundarySet = new HashSet<>();
        this.needsRecalculation = true;
        data.upkeep = upkeep;
        // The upkeep clock starts at creation; purchase resets it again.
        data.lastUpkeepTime = System.currentTimeMillis();
    }
    
    // Constructor for loading from save data
    public Plot(PlotData data) {
        this.data = data;
        this.boundarySet = new HashSet<>();
        
        // Rebuild boundary set from saved data
        for (int i = 0; i < data.boundaryX.length; i++) {
            this.boundarySet.add(new BlockPos(data.boundaryX[i], data.boundaryY[i], data.boundaryZ[i]));
        }
        
        this.needsRecalculation = true;
    }
    
    /**
     * The arrays are rebuilt from the set on every call, so saved data always matches the current
     * boundary. Their order follows HashSet iteration, not the order blocks were added.
     */
    public PlotData getData() {
        // Update the saved boundary arrays from current set
        int size = boundarySet.size();
        data.boundaryX = new int[size];
        data.boundaryY = new int[size];
        data.boundaryZ = new int[size];
        
        int i = 0;
        for (BlockPos pos : boundarySet) {
            data.boundaryX[i] = pos.getX();
            data.boundaryY[i] = pos.getY();
            data.boundaryZ[i] = pos.getZ();
            i++;
        }
        
        return data;
    }
    
    /**
     * Add a block to the boundary
     */
    public void addBoundaryBlock(BlockPos pos) {
        // Caches are invalidated only when the set actually changes, so re-adding an existing
        // block keeps the computed area.
        if (!boundarySet.contains(pos)) {
            boundarySet.add(pos);
            needsRecalculation = true;
            borderPositions = null; // Clear cached border
        }
    }
    
    /**
     * Remove a block from the boundary
     */
    public void removeBoundaryBlock(BlockPos pos) {
        if (boundarySet.remove(pos)) {
            needsRecalculation = true;
            borderPositions = null; // Clear cached border
        }
    }
    
    /**
     * Check if a position is part of the boundary
     */
    public boolean isBoundaryBlock(BlockPos pos) {
        return boundarySet.contains(pos);
    }
    
    /**
     * Get all boundary blocks
     */
    public Set<BlockPos> getBoundaryBlocks() {
        // Returns a copy, so changes by the caller never touch the boundary or skip cache
        // invalidation.
        return new HashSet<>(boundarySet);
    }
    
    /**
     * Flood fill to find all positions inside the boundary
     */
    public void calculateArea() {
        borderPositions = null; // Clear cached border
        
        // An empty boundary yields an empty set, not null, so area and containment checks report
        // nothing.
        if (boundarySet.isEmpty()) {
            insideArea = new HashSet<>();
            needsRecalculation = false;
            return;
        }
        
        // Find bounds to determine reasonable search space
        int minX = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
        int avgY = 0;
        
        // Convert boundary set to 2D (ignore Y coordinate for flood fill)
        Set<BlockPos> boundary2D = new HashSet<>();
        for (BlockPos pos : boundarySet) {
            minX = Math.min(minX, pos.getX());
            maxX = Math.max(maxX, pos.getX());
            minZ = Math.min(minZ, pos.getZ());
            maxZ = Math.max(maxZ, pos.getZ());
            avgY += pos.getY();
            // Flattening to Y=0 merges boundary blocks stacked in one column; contains() flattens
            // the same way so lookups match.
            boundary2D.add(pos.atY(0)); // Store as Y=0 for 2D comparison
        }
        // Integer division truncates, e.g. Y values 64, 65, 65 sum to 194, and 194 / 3 gives 64.
        avgY /= boundarySet.size();
        this.averageY = avgY;
        
        // Find a starting point inside the plot
        BlockPos center = new BlockPos((minX + maxX) / 2, 0, (minZ + maxZ) / 2);
        BlockPos start = center;
        
        // If center is part of boundary, find nearby empty space
        if (boundary2D.contains(center)) {
            start = null;
            for (int x = minX; x <= maxX && start == null; x++) {
                for (int z = minZ; z <= maxZ && start == null; z++) {
                    BlockPos test = new BlockPos(x, 0, z);
                    if (!boundary2D.contains(test)) {
                        start = test;
                    }
                }
            }
        }
        
        // start stays null only when every column in the bounding box is a boundary block.
        if (start == null) {
            // Couldn't find interior point - empty plot
            insideArea = new HashSet<>();
            needsRecalculation = false;
            return;
        }
        
        // Flood fill from the starting point
        Set<BlockPos> area = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        Set<BlockPos> visited = new HashSet<>();
        
        // Columns are marked visited when queued, so each is queued at most once.
        queue.add(start);
        visited.add(start);
        
        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            area.add(current);
            
            // Check horizontal neighbors (4-directional, ignore Y)
            BlockPos[] neighbors = {
                current.north(),
                current.south(),
                current.east(),
                current.west()
            };
            
            for (BlockPos neighbor : neighbors) {
                // The fill never leaves the bounding box widened by one and never enters a boundary
                // column. A square boundary from (0,0) to (4,4) encloses a 3x3 interior of 9 columns.
                if (!visited.contains(neighbor) && 
                    !boundary2D.contains(neighbor) &&
                    neighbor.getX() >= minX - 1 && neighbor.getX() <= maxX + 1 &&
                    neighbor.getZ() >= minZ - 1 && neighbor.getZ() <= maxZ + 1) {
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }
        
        // A start outside the outline, such as the notch of an L shape, reaches the ring around the
        // bounding box; the plot is then every other column of the box.
        if (area.contains(new BlockPos(minX - 1, 0, minZ - 1))) {
            area = new HashSet<>();
            for (int x = minX; x <= maxX; x++) {
                for (int z = minZ; z <= maxZ; z++) {
                    BlockPos pos = new BlockPos(x, 0, z);
                    if (!visited.contains(pos) && !boundary2D.contains(pos)) area.add(pos);
                }
            }
        }
        
        // Every position in the area has Y=0.
        this.insideArea = area;
        this.needsRecalculation = false;
    }
    
    /**
     * Get the size of the plot (number of blocks inside)
     */
    public int getAreaSize() {
        if (needsRecalculation) {
            calculateArea();
        }
        return insideArea != null ? insideArea.size() : 0;
    }
    
    /**
     * Check if a position is inside this plot (ignores Y coordinate)
     */
    public boolean contains(BlockPos pos) {
        if (needsRecalculation) {
            calculateArea();
        }
        // Compare X and Z only, ignore Y
        return insideArea != null && insideArea.contains(pos.atY(0));
    }
    
    /**
     * Get all positions that are on the border of the plot (have at least one neighbor outside the plot).
     */
    public Set<BlockPos> getBorderPositions() {
        if (needsRecalculation) calculateArea();
        // The cache is cleared by calculateArea and by boundary changes.
        if (borderPositions != null) return borderPositions;

        Set<BlockPos> result = new HashSet<>();
        if (insideArea == null || insideArea.isEmpty()) {
            borderPositions = result;
            return result;
        }
        
        // A column is on the border if any of its four neighbours is outside the area. In a 3x3
        // interior, 8 of the 9 columns qualify, all at Y=0.
        for (BlockPos pos : insideArea) {
            // Check all 4 horizontal neighbors
            if (!insideArea.contains(pos.north()) ||
                !insideArea.contains(pos.south()) ||
                !insideArea.contains(pos.east()) ||
                !insideArea.contains(pos.west())) {
                result.add(pos);
            }
        }
        // The cached set itself is returned, so callers share it with later calls.
        borderPositions = result;
        return result;
    }
    
    /**
     * Get the average Y level of the plot boundary
     */
    public int getAverageY() {
        if (needsRecalculation) {
            calculateArea();
        }
        // With an empty boundary calculateArea returns before setting averageY, so it keeps its
        // previous value (0 on a fresh plot).
        return averageY;
    }
    
    // Purchase a plot
    public boolean purchase(UUID playerId, double purchasePrice) {
        // Only FOR_SALE plots can be bought; OWNED and RESERVED return false and nothing changes.
        if (getStatus() != PlotStatus.FOR_SALE) {
            return false;
        }
        
        data.owner = playerId;
        data.statusString = PlotStatus.OWNED.name();
        data.price = purchasePrice;
        // Resetting the clock means the new owner is first charged one full interval after buying.
        data.lastUpkeepTime = System.currentTimeMillis();
        PlotManager.getInstance().updatePlot(this);
        return true;
    }
    
    // Check if a player owns this plot
    public boolean isOwner(UUID playerId) {
        return data.owner != null && data.owner.equals(playerId);
    }
    
    // Getters and setters
    public UUID getPlotId() {
        return data.plotId;
    }
    
    public String getName() {
        return data.name;
    }
    
    public void setName(String name) {
        data.name = name;
    }
    
    public String getDisplayName(){
        return data.name.replace('_', ' ');
    }
    
    public UUID getOwner() {
        return data.owner;
    }
    
    public void setOwner(UUID owner) {
        data.owner = owner;
    }
    
    public PlotStatus getStatus() {
        // valueOf throws if statusString is null or not an exact constant name.
        return PlotStatus.valueOf(data.statusString);
    }
    
    public void setStatus(PlotStatus status) {
        data.statusString = status.name();
    }
    
    public double getPrice() {
        return data.price;
    }
    
    public void setPrice(double price) {
        data.price = price;
    }
    
    public int getUpkeep() {
        return data.upkeep;
    }
    
    public void setUpkeep(int upkeep) {
        data.upkeep = upkeep;
    }
    
    public long getLastUpkeepTime() {
        return data.lastUpkeepTime;
    }
    
    public void setLastUpkeepTime(long time) {
        data.lastUpkeepTime = time;
    }
    
    public int getUnpaidUpkeep() {
        return data.unpaidUpkeep;
    }
    
    public void setUnpaidUpkeep(int amount) {
        data.unpaidUpkeep = amount;
    }
    
    public void removeOwner() {
        data.owner = null;
    }
    
    public void addUnpaidUpkeep(int amount) {
        data.unpaidUpkeep += amount;
    }
    
    public ResourceKey<Level> getDimension() {
        // dimensionString must be in the namespace:path form written by the constructor, or
        // parsing fails.
        ResourceLocation location = ResourceLocation.parse(data.dimensionString);
        return ResourceKey.create(Registries.DIMENSION, location);
    }
}
