// Stand-in for the Maps SDK's IUiSettingsDelegate proxy (Google Play services, not served by Maven
// Central): switches the map's controls and gestures, one transaction code per setting.
package mapdelegate;

import android.os.IBinder;

import binder.BaseProxy;

public class SettingsDelegate extends BaseProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate";

    public SettingsDelegate(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
