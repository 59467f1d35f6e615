// Stand-in for the Maps SDK's SupportMapFragment (Google Play services, not served by Maven Central):
// a fragment whose view holds the map; getMapAsync hands the map to the callback once there is one
// (at once when the map is already there). Its map is drawn by a MapRenderer made with the fragment's
// view, ready once the view is laid out (posted).
package mapview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.data.DataHolder;

import java.util.ArrayList;
import java.util.List;

public class BaseFragment extends Fragment {
    /** The fragment's view (the map's container), or null while it has none. */
    public View rootView;
    /** The map, once the renderer gave one. */
    public DataHolder readyMap;
    private final List<MapListener> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new FrameLayout(inflater.getContext());
        if (readyMap == null) {
            MapRenderer renderer = new MapRenderer(inflater.getContext());
            rootView.post(() -> onMapAvailable(new DataHolder(new R4.h_2(renderer, MapRenderer.DESCRIPTOR))));
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    public void getMapAsync(MapListener callback) {
        if (readyMap != null) {
            callback.onMapReady(readyMap);
        } else {
            waiting.add(callback);
        }
    }

    /** The renderer's map is ready: the waiting callbacks get it, in order. */
    public void onMapAvailable(DataHolder map) {
        readyMap = map;
        List<MapListener> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (MapListener callback : callbacks) {
            callback.onMapReady(map);
        }
    }
}
