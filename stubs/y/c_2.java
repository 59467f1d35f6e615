// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package y;

import android.hardware.camera2.params.InputConfiguration;

/** The input of a reprocessing capture session (InputConfigurationCompat). */
public final class c_2 {
    public final InputConfiguration configuration;

    private c_2(InputConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Wraps the platform's input configuration. */
    public static c_2 a(Object configuration) {
        return new c_2((InputConfiguration) configuration);
    }
}
