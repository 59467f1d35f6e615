package model;

import java.util.ArrayList;

/** A closed ring of a map polygon: its points (geo.GeoPoint) in order. */
public final class PolygonRing {
    public ArrayList points = new ArrayList();
}
