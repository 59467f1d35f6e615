// Stand-in for the Maps SDK's Circle (Google Play services, not served by Maven Central): a circle on the
// map, changed through its renderer delegate.
package shapes;

import ipcmodel.CircleDelegate;

public class MapCircle {
    /** Null when the renderer handed back no circle. */
    public final CircleDelegate delegate;

    public MapCircle(CircleDelegate delegate) {
        this.delegate = delegate;
    }
}
