// Stand-in for Google Play services' IObjectWrapper (not served by Maven Central): an object living in
// the map renderer, known here by its binder.
package binder;

import android.os.IBinder;
import android.os.IInterface;

public final class CameraBinder implements IInterface {
    public final IBinder remote;

    public CameraBinder(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
