// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package E;

/** What one capture request is made of (CaptureConfig): its options and its request template. */
public final class t_2 {
    public final x_2 b;
    public final int c;

    public t_2(x_2 options, int template) {
        this.b = options;
        this.c = template;
    }
}
