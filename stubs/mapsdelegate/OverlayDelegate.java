// Stand-in for Google Play services' tile overlay delegate (com.google.android.gms.internal.maps
// .zzaf, ITileOverlayDelegate proxy); call 1 removes the overlay from the map.
package mapsdelegate;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class OverlayDelegate extends RemoteProxy {
    public OverlayDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
    }
}
