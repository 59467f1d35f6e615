// Stand-in for the Maps SDK's OnMapReadyCallback (Google Play services, not served by Maven Central):
// told once the map a fragment holds is ready.
package mapview;

import app.data.DataHolder;

public interface MapListener {
    void onMapReady(DataHolder map);
}
