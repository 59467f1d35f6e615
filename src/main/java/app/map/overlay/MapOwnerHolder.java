/*
 * Holds a single MapFragment reference, fixed at construction.
 */
package app.map.overlay;

public final class MapOwnerHolder {
    public final MapFragment owner;

    public MapOwnerHolder(MapFragment owner) {
        this.owner = owner;
    }
}
