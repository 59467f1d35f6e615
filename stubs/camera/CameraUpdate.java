// Stand-in for the Maps SDK's CameraUpdate (Google Play services, not served by Maven Central): a camera
// move built by the renderer, held as its wrapped object.
package camera;

import binder.CameraBinder;

public final class CameraUpdate {
    public final CameraBinder wrapped;

    public CameraUpdate(CameraBinder wrapped) {
        this.wrapped = wrapped;
    }
}
