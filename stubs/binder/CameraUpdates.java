// Stand-in for Google Play services' IObjectWrapper.Stub.asInterface (not served by Maven Central).
package binder;

import android.os.IBinder;

public final class CameraUpdates {
    private CameraUpdates() {
    }

    /** The wrapper of the renderer's object behind the binder; null for a null binder. */
    public static CameraBinder fromBinder(IBinder binder) {
        return binder == null ? null : new CameraBinder(binder);
    }
}
