// Stand-in for the Maps SDK's IProjectionDelegate proxy (Google Play services, not served by Maven
// Central): code 1 turns a screen point into a position, code 2 the reverse.
package maps;

import android.os.IBinder;

import binder.BaseProxy;

public final class ProjectionProxy extends BaseProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IProjectionDelegate";

    public ProjectionProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
