package app.ontheway;

/**
 * The on-the-way screen's map as app.screens.ViewLookup kind 24 hands it out;
 * com.lanviren.taxi.driver.view.map.DriverMapFragment is one.
 */
public interface OnTheWayMapView {
}
