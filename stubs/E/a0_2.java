// Stand-in for CameraX's SessionConfig (androidx.camera.core.impl, shrunk to E.a0_2): the outputs of a
// capture session, who to tell about the session and when one of its surfaces fails, its repeating
// capture config and its reprocessing input. CameraX comes only as AARs.
package E;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class a0_2 {
    /** The session's outputs (E.e_2), in order. */
    public final List<e_2> a;
    /** The platform's session state callbacks, told about the session as it is configured and closed. */
    public final List<CameraCaptureSession.StateCallback> c;
    /** The error listeners (C.B_2), first to be told first. */
    public final List<Object> e;
    /** The repeating capture config: its options and its request template. */
    public final t_2 f;
    /** The input of a reprocessing session, or null. */
    public final InputConfiguration g;

    public a0_2(List<e_2> outputs, List<CameraCaptureSession.StateCallback> sessionStateCallbacks,
            List<Object> errorListeners, t_2 repeatingCaptureConfig, InputConfiguration inputConfiguration) {
        this.a = new ArrayList<>(outputs);
        this.c = new ArrayList<>(sessionStateCallbacks);
        this.e = new ArrayList<>(errorListeners);
        this.f = repeatingCaptureConfig;
        this.g = inputConfiguration;
    }

    /** The session's surfaces: the surface of each output, each once. */
    public List<Object> b() {
        List<Object> surfaces = new ArrayList<>();
        for (e_2 output : a) {
            if (!surfaces.contains(output.surface)) {
                surfaces.add(output.surface);
            }
        }
        return surfaces;
    }
}
