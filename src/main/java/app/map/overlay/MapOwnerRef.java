/*
 * Keeps one MapFragment reference, set once in the constructor.
 */
package app.map.overlay;

public final class MapOwnerRef {
    public final MapFragment owner;

    public MapOwnerRef(MapFragment owner) {
        this.owner = owner;
    }
}
