// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package w;

/** Holds the session opener a capture session uses (SynchronizedCaptureSession.Opener). */
public final class OpenerHolder {
    public final Object a;

    public OpenerHolder(Object opener) {
        this.a = opener;
    }
}
