package app.map.overlay;

import android.view.View;

import app.data.DataHolder;

import mapview.MapListener;

/**
 * The map fragment's callback for its map (MapFragmentBase.onViewCreated): once the map is ready
 * the fragment keeps it and the padding set before it existed is applied.
 */
public final class UrlManager implements MapListener {
    public final MapFragmentBase owner;
    public final View view;

    public UrlManager(MapFragmentBase owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onMapReady(DataHolder map) {
        owner.map = map;
        owner.applyPendingUpdate();
    }
}
