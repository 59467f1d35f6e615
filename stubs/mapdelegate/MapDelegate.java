// Stand-in for the Maps SDK's IGoogleMapDelegate proxy (Google Play services, not served by Maven
// Central): the map renderer's calls (code 35 adds a circle).
package mapdelegate;

import android.os.IBinder;

import binder.BaseProxy;

public class MapDelegate extends BaseProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public MapDelegate(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
