/*
 * A latitude-longitude rectangle in degrees, with a point test and a text form that lists the
 * south-west corner, then the north-east one.
 */
package map;

/** A rectangle of the map in degrees: the south-west and the north-east corners. */
public final class MapBounds {
    public final double south;
    public final double west;
    public final double north;
    public final double east;

    public MapBounds(double south, double west, double north, double east) {
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
    }

    /**
     * Edges count as inside. With south 10 and north 20, latitude 20 passes. A point passes only
     * when west is at most east.
     */
    public boolean contains(double latitude, double longitude) {
        return latitude >= south && latitude <= north && longitude >= west && longitude <= east;
    }

    @Override
    public String toString() {
        return "MapBounds(" + south + ", " + west + " .. " + north + ", " + east + ")";
    }
}
