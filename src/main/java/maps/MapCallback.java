package maps;

import com.lanviren.taxi.android.presentation.BaseMapFragment;

/** Work that needs a screen's map; it runs once the map's view exists (at once when it already does). */
public interface MapCallback {
    void onMapReady(BaseMapFragment map);
}
