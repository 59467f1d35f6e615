// Stand-in for the Maps SDK's CameraUpdateFactory (Google Play services, not served by Maven Central):
// its renderer delegate, set once the maps are initialised (null until then).
package factory;

import delegate.MapDelegate;

public final class CameraFactory {
    public static MapDelegate delegate;

    private CameraFactory() {
    }
}
