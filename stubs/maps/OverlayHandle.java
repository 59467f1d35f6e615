// Stand-in for Google Maps' TileOverlay (com.google.android.gms.maps.model.TileOverlay): a handle of
// an overlay on the map, calling the maps service through its delegate (a mapsdelegate.OverlayDelegate).
package maps;

public final class OverlayHandle {
    public final Object delegate;

    public OverlayHandle(Object delegate) {
        this.delegate = delegate;
    }
}
