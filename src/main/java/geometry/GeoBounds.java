/*
 * Builds latitude and longitude boxes from coordinate lists, tests whether two boxes overlap, and
 * splits a box into quarters. Any null edge marks a box empty, and an empty box overlaps nothing.
 */
package geometry;

import java.util.List;

/** A latitude/longitude box; null bounds (nothing seen yet) make an empty box that meets nothing. */
public final class GeoBounds {
    public final Double minLatitude;
    public final Double maxLatitude;
    public final Double minLongitude;
    public final Double maxLongitude;

    public GeoBounds(Double minLatitude, Double maxLatitude, Double minLongitude, Double maxLongitude) {
        this.minLatitude = minLatitude;
        this.maxLatitude = maxLatitude;
        this.minLongitude = minLongitude;
        this.maxLongitude = maxLongitude;
    }

    /** The box around the points (empty for no points). */
    public static GeoBounds around(List<GeoCoordinate> points) {
        // Nulls mean no point has been seen yet, so the first point sets all four edges and later
        // points only widen them. For example, points (1,5) and (3,2) give latitude 1 to 3 and
        // longitude 2 to 5.
        Double minLat = null, maxLat = null, minLon = null, maxLon = null;
        for (GeoCoordinate point : points) {
            minLat = minLat == null ? point.latitude : Math.min(minLat, point.latitude);
            maxLat = maxLat == null ? point.latitude : Math.max(maxLat, point.latitude);
            minLon = minLon == null ? point.longitude : Math.min(minLon, point.longitude);
            maxLon = maxLon == null ? point.longitude : Math.max(maxLon, point.longitude);
        }
        return new GeoBounds(minLat, maxLat, minLon, maxLon);
    }

    public boolean isEmpty() {
        return minLatitude == null || maxLatitude == null || minLongitude == null || maxLongitude == null;
    }

    /** True when the boxes overlap (touching counts). */
    public boolean intersects(GeoBounds other) {
        if (isEmpty() || other == null || other.isEmpty()) {
            return false;
        }
        // Uses <= on both sides, so boxes that share only an edge still count as meeting.
        return minLatitude <= other.maxLatitude && other.minLatitude <= maxLatitude
                && minLongitude <= other.maxLongitude && other.minLongitude <= maxLongitude;
    }

    /** The quarter of the box (0 south-west, 1 south-east, 2 north-west, 3 north-east). */
    public GeoBounds quarter(int index) {
        // Unboxing throws on an empty box. With latitude 0 to 10 and longitude 0 to 20, index 3
        // gives latitude 5 to 10 and longitude 10 to 20.
        double midLat = (minLatitude + maxLatitude) / 2;
        double midLon = (minLongitude + maxLongitude) / 2;
        boolean north = index >= 2;
        boolean east = index % 2 == 1;
        return new GeoBounds(north ? midLat : minLatitude, north ? maxLatitude : midLat,
                east ? midLon : minLongitude, east ? maxLongitude : midLon);
    }
}
