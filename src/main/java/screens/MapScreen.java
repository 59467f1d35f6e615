package screens;

import maps.MapCallback;

/** A screen with a map: work that needs the map is handed over through withMap. */
public interface MapScreen {
    void withMap(MapCallback callback);
}
