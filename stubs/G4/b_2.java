// Stand-in for Google Maps' item delegate stub (shrunk to G4.b_2): P wraps a binder of a map item (marker,
// ground overlay) in a proxy, or gives the local object when it lives in this process; null for null.
package G4;

import android.os.IBinder;
import android.os.IInterface;

public final class b_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    private b_2() {
    }

    public static IInterface P(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local != null ? local : new R4.h_2(binder, DESCRIPTOR);
    }
}
