/*
 * Lists the three plot sale states, and getFriendlyName maps each to a readable display label.
 */
package ellania.rotariacore.plots;

public enum PlotStatus {
    FOR_SALE,
    OWNED,
    RESERVED;

    public String getFriendlyName() {
        return switch (this) {
            case FOR_SALE -> "For sale";
            case OWNED -> "Owned";
            case RESERVED -> "Reserved";
        };
    }
}
