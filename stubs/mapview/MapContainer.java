// Stand-in for a Maps SDK utility collection (Google Maps utilities, not served by Maven Central): the
// objects added to one map, kept so that they can be found and removed together.
package mapview;

import java.util.ArrayList;
import java.util.List;

public class MapContainer {
    public final MapHandle map;
    /** The collection's objects in the order they were added. */
    public final List<MapItem> parentItems = new ArrayList<>();

    public MapContainer(MapHandle map) {
        this.map = map;
    }
}
