// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package y;

import android.hardware.camera2.params.OutputConfiguration;

/** One output of a capture session (OutputConfigurationCompat). */
public final class d_2 {
    public final OutputConfigurationImpl a;

    public d_2(OutputConfiguration configuration) {
        this.a = new OutputConfigurationImpl(configuration);
    }
}
