package app.map.overlay;

/**
 * The map screen's fragment: disabled turns the map's gestures off (OwnerSettingsListener), and
 * binding is its bound view state (null while none), whose presenter gets the fragment's clicks
 * (RoutedConsumer kind 2). It is to extend MapFragmentBase once that is in the build (it waits on
 * its map types).
 */
public class MapFragment {
    public boolean disabled;
    public Binding binding;

    /** The view state the fragment is bound to, with its presenter. */
    public static final class Binding {
        public final Object presenter;

        public Binding(Object presenter) {
            this.presenter = presenter;
        }
    }
}
