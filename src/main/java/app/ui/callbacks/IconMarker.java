package app.ui.callbacks;

import app.model.Location;

import mapstyle.MapStyle;

/** A marker drawn as a named icon (DRIVER_LOCATION_ONLINE ...); context is the map's marker context. */
public final class IconMarker extends MapMarker {
    public final Object context;

    public IconMarker(String iconName, Location location, Object context) {
        super(new MapStyle(iconName, null), location);
        this.context = context;
    }
}
