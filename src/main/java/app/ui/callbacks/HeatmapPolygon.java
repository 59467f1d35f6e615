package app.ui.callbacks;

import geometry.GeoBounds;
import geometry.GeoCoordinate;

import java.util.List;

import mapstyle.MapStyle;

/** A zone of the heat map as drawn: its outer ring, its holes, its style and the box around it. */
public final class HeatmapPolygon {
    public final MapStyle style;
    public final List<GeoCoordinate> outerRing;
    public final List<List<GeoCoordinate>> holes;
    public final GeoBounds bounds;

    public HeatmapPolygon(MapStyle style, List<GeoCoordinate> outerRing, List<List<GeoCoordinate>> holes) {
        this.style = style;
        this.outerRing = outerRing;
        this.holes = holes;
        this.bounds = GeoBounds.around(outerRing);
    }
}
