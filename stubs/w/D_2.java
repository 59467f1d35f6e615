// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package w;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

/**
 * Kind 2: passes each event to every callback of a list of N_2 (the composite). Kind 1: passes each
 * event to a list of the platform's CameraCaptureSession.StateCallback, with the platform session.
 */
public final class D_2 extends N_2 {
    public final int kind;
    public final List callbacks;

    public D_2(int kind, Object callbacks) {
        this.kind = kind;
        this.callbacks = (List) callbacks;
    }

    @Override
    public void onConfigured(P_2 session) {
        for (Object callback : callbacks) {
            if (kind == 2) {
                ((N_2) callback).onConfigured(session);
            } else {
                ((CameraCaptureSession.StateCallback) callback).onConfigured(session.captureSession);
            }
        }
    }

    @Override
    public void onConfigureFailed(P_2 session) {
        for (Object callback : callbacks) {
            if (kind == 2) {
                ((N_2) callback).onConfigureFailed(session);
            } else {
                ((CameraCaptureSession.StateCallback) callback).onConfigureFailed(session.captureSession);
            }
        }
    }

    @Override
    public void onClosed(P_2 session) {
        for (Object callback : callbacks) {
            if (kind == 2) {
                ((N_2) callback).onClosed(session);
            } else {
                ((CameraCaptureSession.StateCallback) callback).onClosed(session.captureSession);
            }
        }
    }
}
