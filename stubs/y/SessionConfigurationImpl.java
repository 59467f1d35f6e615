// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package y;

import android.hardware.camera2.CaptureRequest;

/** The settable parts of a SessionConfigurationCompat. */
public final class SessionConfigurationImpl {
    public c_2 input;
    public CaptureRequest sessionParameters;

    /** Sets the session's input configuration. */
    public void b(c_2 input) {
        this.input = input;
    }

    /** Sets the request whose parameters the session is configured with. */
    public void h(CaptureRequest request) {
        this.sessionParameters = request;
    }
}
