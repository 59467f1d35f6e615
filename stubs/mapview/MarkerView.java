// Stand-in for the view of a marker drawn on the map (the maps SDK's marker): it keeps the style it
// is drawn with and counts redraw requests.
package mapview;

public final class MarkerView {
    /** The style drawn (a mapstyle.MapStyle). */
    public Object style;
    public int invalidations;

    public void invalidate() {
        invalidations++;
    }
}
