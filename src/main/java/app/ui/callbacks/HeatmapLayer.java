package app.ui.callbacks;

import tiles.OverlayHolder;

/**
 * The demand heat map as a map layer: its polygons indexed by area, the box around them, the
 * map's overlay while it is drawn, and who is told when it is removed.
 */
public final class HeatmapLayer {
    public QuadTree index;
    public OverlayHolder overlay;
    public LayerCallback removeCallback;
    public boolean enabled;
    public Double minLatitude;
    public Double maxLatitude;
    public Double minLongitude;
    public Double maxLongitude;
    /** The map the layer is on (a map.MapManager), or null. */
    public Object map;

    /** Puts the layer on the map, or takes it off with null. */
    public void attachTo(Object map) {
        this.map = map;
    }
}
