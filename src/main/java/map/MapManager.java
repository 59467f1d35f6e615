package map;

import app.ui.callbacks.HeatmapLayer;
import app.ui.callbacks.MapMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the main map shows besides the map itself: the markers (other drivers' markers also by
 * driver id, driverMarkers) and the heat map layers.
 */
public final class MapManager {
    /** The markers of other drivers by driver id (model.Money). */
    public final Map driverMarkers = new HashMap();
    /** What markers are drawn with (the map view's context), or null before the map is ready. */
    public Object markerContext;
    public final List<MapMarker> markers = new ArrayList<>();
    public final List<HeatmapLayer> layers = new ArrayList<>();

    /** Adds a marker (app.ui.callbacks.MapMarker) or a layer (HeatmapLayer) to the map. */
    public void add(Object item) {
        if (item instanceof HeatmapLayer) {
            HeatmapLayer layer = (HeatmapLayer) item;
            layers.removeIf(old -> old.map == null);
            layers.add(layer);
            layer.attachTo(this);
        } else {
            MapMarker marker = (MapMarker) item;
            markers.removeIf(old -> old.removed);
            markers.add(marker);
        }
    }
}
