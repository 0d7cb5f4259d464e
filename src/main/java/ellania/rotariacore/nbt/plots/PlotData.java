/*
 * Holds one plot's saved state as public fields. Each field is tied by @Persisted to a fixed
 * storage key. CODEC is built by PersistedParser from the no-argument constructor, so every field
 * starts from the defaults set there before stored values are applied.
 */
package ellania.rotariacore.nbt.plots;

import ellania.rotariacore.plots.PlotStatus;

import com.lowdragmc.lowdraglib2.syncdata.IPersistedSerializable;
import com.lowdragmc.lowdraglib2.syncdata.annotation.Persisted;
import com.lowdragmc.lowdraglib2.utils.PersistedParser;
import com.mojang.serialization.Codec;

import java.util.UUID;

public class PlotData implements IPersistedSerializable {
    public static final Codec<PlotData> CODEC = PersistedParser.createCodec(PlotData::new);


    @Persisted(key = "plot_id")
    public UUID plotId;

    @Persisted(key = "name")
    public String name;

    /**
     * Boundary coordinates are kept as three separate int arrays, one per axis, and each starts
     * empty.
     */
    @Persisted(key = "boundary_x")
    public int[] boundaryX;

    @Persisted(key = "boundary_y")
    public int[] boundaryY;

    @Persisted(key = "boundary_z")
    public int[] boundaryZ;

    @Persisted(key = "dimension")
    public String dimensionString;

    @Persisted(key = "owner")
    public UUID owner;

    @Persisted(key = "status")
    public String statusString;

    @Persisted(key = "price")
    public double price;

    @Persisted(key = "upkeep")
    public int upkeep;

    @Persisted(key = "last_upkeep_time")
    public long lastUpkeepTime;

    @Persisted(key = "unpaid_upkeep")
    public int unpaidUpkeep;

    public PlotData() {
        // Each new instance draws a random id, so code building a specific plot must overwrite it.
        this.plotId = UUID.randomUUID();
        this.name = "";
        this.boundaryX = new int[0];
        this.boundaryY = new int[0];
        this.boundaryZ = new int[0];
        this.dimensionString = "";
        // A null owner stands for a plot nobody holds yet.
        this.owner = null;
        // Status is stored as the enum constant's name string, so readers must map it back to
        // PlotStatus; new plots start as FOR_SALE.
        this.statusString = PlotStatus.FOR_SALE.name();
        this.price = 0.0;
        this.upkeep = 0;
        this.lastUpkeepTime = 0;
        this.unpaidUpkeep = 0;
    }


}
