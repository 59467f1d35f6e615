// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The camera event callbacks registered for a session (CameraEventCallbacks). */
public final class b_2 {
    public final List a;

    public b_2(List callbacks) {
        this.a = callbacks;
    }

    /** None registered. */
    public static b_2 a() {
        return new b_2(Collections.unmodifiableList(new ArrayList<>()));
    }
}
