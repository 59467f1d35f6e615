package app.map.overlay;

import mapview.MapListener;

import app.data.DataHolder;

/**
 * Enables the map unless its owner has it disabled
 *
 */
public final class OwnerSettingsListener implements MapListener {

    public final MapFragment owner;

    public OwnerSettingsListener(MapFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapReady(DataHolder DataHolder) {
        // The map is enabled exactly when the owner's disabled flag is false.
        DataHolder.setEnabledFlag(owner.disabled == false);
    }
}
