package mapview;

import java.util.ArrayList;

import geo.GeoPoint;

/** The points of the driver's track drawn on the offer's map, oldest first. */
public final class TrackBuffer {
    public final ArrayList<GeoPoint> points = new ArrayList<>();
}
