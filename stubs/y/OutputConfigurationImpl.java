// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package y;

import android.hardware.camera2.params.OutputConfiguration;

/** The platform output behind an OutputConfigurationCompat. */
public final class OutputConfigurationImpl {
    public final OutputConfiguration configuration;

    public OutputConfigurationImpl(OutputConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Sets the output's stream use case. */
    public void e(long streamUseCase) {
        configuration.setStreamUseCase(streamUseCase);
    }
}
