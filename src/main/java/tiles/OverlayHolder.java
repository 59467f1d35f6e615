package tiles;

/** Holds the map's overlay of a layer (a maps.OverlayHandle) while the layer is on the map. */
public final class OverlayHolder {
    public Object overlay;
}
