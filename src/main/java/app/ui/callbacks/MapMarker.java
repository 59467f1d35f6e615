package app.ui.callbacks;

import app.model.Location;

import mapstyle.MapStyle;

import mapview.MarkerView;

/** A marker of the map: where it is, how it is drawn (style), whether it shows, and its view once drawn. */
public class MapMarker {
    public MapStyle style;
    public MarkerView view;
    public Location location;
    public boolean visible;
    public boolean removed;

    public MapMarker(MapStyle style, Location location) {
        this.style = style;
        this.location = location;
    }

    public void setLocation(Location location) {
        this.location = location;
        if (view != null) {
            view.invalidate();
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (view != null) {
            view.invalidate();
        }
    }

    /** Takes the marker off the map. */
    public void remove() {
        removed = true;
        visible = false;
        view = null;
    }
}
