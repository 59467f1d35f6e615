package map;

import app.model.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * What a map screen shows: its style, the markers, the route line, the traffic layer and the part
 * of the map the camera shows. The map view draws it while it is shown; release() drops it.
 */
public final class MapHolder {
    public final String style;
    public final List<Location> markers = new ArrayList<>();
    public final List<Location> route = new ArrayList<>();
    public boolean traffic;
    public MapBounds camera;
    public boolean animated;
    public boolean released;

    public MapHolder(String style) {
        this.style = style;
    }

    public void setMarkers(List<Location> points) {
        markers.clear();
        markers.addAll(points);
    }

    public void setRoute(List<Location> points) {
        route.clear();
        if (points != null) {
            route.addAll(points);
        }
    }

    public void moveCamera(MapBounds bounds, boolean animate) {
        this.camera = bounds;
        this.animated = animate;
    }

    public void release() {
        released = true;
        markers.clear();
        route.clear();
    }
}
