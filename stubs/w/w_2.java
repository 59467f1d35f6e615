// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package w;

import android.hardware.camera2.CameraCaptureSession;

/** Kind 1: the platform's session callback, passing each event to the opener. */
public final class w_2 extends CameraCaptureSession.StateCallback {
    public final P_2 opener;
    public final int kind;

    public w_2(P_2 opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        opener.configured(session);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        opener.configureFailed(session);
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        opener.closed(session);
    }
}
