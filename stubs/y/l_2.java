// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package y;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** What a capture session is created with (SessionConfigurationCompat). */
public final class l_2 {
    public final List outputs;
    public final Executor executor;
    public final CameraCaptureSession.StateCallback callback;
    public final SessionConfigurationImpl a = new SessionConfigurationImpl();

    public l_2(List outputs, Executor executor, CameraCaptureSession.StateCallback callback) {
        this.outputs = outputs;
        this.executor = executor;
        this.callback = callback;
    }

    /** The platform's session configuration (a regular session). */
    public SessionConfiguration toPlatform() {
        ArrayList<OutputConfiguration> platformOutputs = new ArrayList<>();
        for (Object output : outputs) {
            platformOutputs.add(((d_2) output).a.configuration);
        }
        SessionConfiguration configuration = new SessionConfiguration(
                SessionConfiguration.SESSION_REGULAR, platformOutputs, executor, callback);
        if (a.input != null) {
            configuration.setInputConfiguration(a.input.configuration);
        }
        if (a.sessionParameters != null) {
            configuration.setSessionParameters(a.sessionParameters);
        }
        return configuration;
    }
}
