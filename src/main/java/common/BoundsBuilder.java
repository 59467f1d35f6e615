package common;

import app.model.Location;

import java.util.Collection;

import map.MapBounds;

/** The smallest map rectangle holding all the points. */
public final class BoundsBuilder {
    private BoundsBuilder() {
    }

    /** The bounds of the points; null points are skipped, and no points give null. */
    public static MapBounds build(Collection<Location> points) {
        double south = Double.POSITIVE_INFINITY;
        double west = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY;
        double east = Double.NEGATIVE_INFINITY;
        boolean any = false;
        for (Location point : points) {
            if (point == null) {
                continue;
            }
            any = true;
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        return any ? new MapBounds(south, west, north, east) : null;
    }
}
