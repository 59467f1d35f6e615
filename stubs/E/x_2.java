// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package E;

import java.util.HashMap;
import java.util.Map;

/** Capture options by key (Config / OptionsBundle). */
public final class x_2 {
    public final Map<Object, Object> a = new HashMap<>();

    /** The option's value, or the fallback when it is not set. */
    public Object e(Object key, Object fallback) {
        return a.containsKey(key) ? a.get(key) : fallback;
    }

    /** The option's value; IllegalArgumentException when it is not set. */
    public Object i(Object key) {
        if (!a.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return a.get(key);
    }
}
