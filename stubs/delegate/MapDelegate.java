// Stand-in for the Maps SDK's ICameraUpdateFactoryDelegate proxy (Google Play services, not served by
// Maven Central): builds camera updates in the map renderer (code 11: bounds with size and padding).
package delegate;

import android.os.IBinder;
import android.os.Parcel;

import binder.BaseProxy;

public class MapDelegate extends BaseProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";

    public MapDelegate(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    /** A parcel for a call's arguments, starting with the interface token. */
    public Parcel obtainParcel() {
        return obtainData();
    }
}
