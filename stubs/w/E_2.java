// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package w;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import E.e_2;
import y.d_2;

/**
 * A camera capture session (CaptureSession): its lock, state code (w.l_2), the surfaces configured
 * for each deferrable surface, the surfaces to configure, the state callback, the event callbacks
 * and its opener.
 */
public final class E_2 {
    public final Object a = new Object();
    public int l = 1;
    public final HashMap j = new HashMap<>();
    public final List k;
    public final N_2 d;
    public Object i;
    public final OpenerHolder e;

    public E_2(OpenerHolder opener, N_2 stateCallback, List surfaces) {
        this.e = opener;
        this.d = stateCallback;
        this.k = surfaces;
    }

    /** The platform output for one of the session's outputs, on the surface configured for it. */
    public static d_2 c(e_2 output, Map surfaces, String physicalCameraId) {
        Surface surface = (Surface) surfaces.get(output.surface);
        if (surface == null) {
            throw new IllegalArgumentException("No surface configured for " + output.surface);
        }
        OutputConfiguration configuration = new OutputConfiguration(surface);
        String cameraId = output.physicalCameraId != null ? output.physicalCameraId : physicalCameraId;
        if (cameraId != null) {
            configuration.setPhysicalCameraId(cameraId);
        }
        return new d_2(configuration);
    }

    /** The outputs, each once, in order. */
    public static List d(List outputs) {
        ArrayList distinct = new ArrayList<>();
        for (Object output : outputs) {
            if (!distinct.contains(output)) {
                distinct.add(output);
            }
        }
        return distinct;
    }

    /** Ends the session (finishClose): it is released (state code 8). */
    public void b() {
        synchronized (a) {
            l = 8;
        }
    }
}
