package app.geo;

/**
 * The size of one cell of the latitude/longitude grid that groups nearby positions: 0.001 degree,
 * about 111 m of latitude.
 */
public final class GridScale {
    public final double cellSize;

    public GridScale() {
        this.cellSize = 0.001d;
    }
}
