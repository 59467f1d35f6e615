package com.lanviren.taxi.android.presentation;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.lanviren.taxi.driver.R;

import Ac.ScreenCallback;
import Jb.ScreenView;
import maps.MapCallback;
import s8.Visibility;

/**
 * The map of a map screen (app.map.overlay.MapFragment over the maps stand-in; its view has the id
 * driver_map_view): the fragment keeps the map's paddings (the parts of the map covered by the
 * screen's panels, handed to the map as its padding) and runs the screen's map callbacks once the view
 * exists. As a ScreenView it tells its callbacks of each change of the area it shows, and its
 * visibility is set through it (kept until the view exists).
 */
public class BaseMapFragment extends app.map.overlay.MapFragment implements ScreenView {
    /** Told of each change of what the map shows. */
    public final List<ScreenCallback> callbacks = new ArrayList<>();
    /** The map's visibility, applied to its view. */
    public Visibility visibility = Visibility.VISIBLE;
    /** Callbacks given before the map's view existed, run when it is created. */
    public final List<MapCallback> pendingCallbacks = new ArrayList<>();
    /** The parts of the map covered by the screen, in pixels. */
    public final Rect padding = new Rect();
    /** The map's view, or null while the fragment has none. */
    public View mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View map = super.onCreateView(inflater, container, savedInstanceState);
        map.setId(R.id.driver_map_view);
        map.setVisibility(visibility.viewValue);
        return map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = view;
        List<MapCallback> ready = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (MapCallback callback : ready) {
            callback.onMapReady(this);
        }
    }

    @Override
    public void onDestroyView() {
        mapView = null;
        super.onDestroyView();
    }

    /** Runs {@code callback} with this map: now if the map's view exists, else once it does. */
    public void addMapCallback(MapCallback callback) {
        if (mapView != null) {
            callback.onMapReady(this);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    /** The parts of the map the screen covers; the map keeps what it shows clear of them. */
    public void setMapPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
        setPadding(left, top, right, bottom);
        notifyChanged();
    }

    @Override
    public void addCallback(ScreenCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
        if (mapView != null) {
            mapView.setVisibility(visibility.viewValue);
        }
        notifyChanged();
    }

    /** Tells each callback that what the map shows has changed. */
    public void notifyChanged() {
        for (ScreenCallback callback : new ArrayList<>(callbacks)) {
            callback.onViewChanged(this);
        }
    }
}
