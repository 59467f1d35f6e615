// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package E;

import android.view.Surface;

/** A surface a capture session writes to (DeferrableSurface). */
public class z_2 {
    public final Surface surface;

    public z_2(Surface surface) {
        this.surface = surface;
    }
}
