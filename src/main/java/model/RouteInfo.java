package model;

import geo.GeoPoint;

/** The destination of a route estimation request: its point and the name of what resolved it (may be null). */
public final class RouteInfo {
    public GeoPoint point;
    public String label;
}
