package model;

import java.util.ArrayList;

/** A zone of the demand heat map: its outline, its holes and the demand in it (intensity, 0 and up). */
public final class HeatmapZone {
    public PolygonRing outline = new PolygonRing();
    /** The holes (PolygonRing) cut out of the outline. */
    public ArrayList holes = new ArrayList();
    public Integer intensity = 0;
}
