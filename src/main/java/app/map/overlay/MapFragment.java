package app.map.overlay;

import android.os.Bundle;
import android.view.View;

/**
 * The map screen's fragment: disabled turns the map's my-location layer off (OwnerSettingsListener,
 * given the map once it is ready), and binding is its bound view state (null while none), whose
 * presenter gets the fragment's clicks (RoutedConsumer kind 2).
 */
public class MapFragment extends MapFragmentBase {
    public boolean disabled;
    public Binding binding;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getMapAsync(new OwnerSettingsListener(this));
    }

    /** The view state the fragment is bound to, with its presenter. */
    public static final class Binding {
        public final Object presenter;

        public Binding(Object presenter) {
            this.presenter = presenter;
        }
    }
}
