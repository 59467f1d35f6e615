// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package w;

/** Hears what happens to a capture session (SynchronizedCaptureSession.StateCallback). */
public abstract class N_2 {

    public abstract void onConfigured(P_2 session);

    public abstract void onConfigureFailed(P_2 session);

    public abstract void onClosed(P_2 session);
}
