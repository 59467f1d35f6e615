// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package E;

/** One output of a session (SessionConfig.OutputConfig): its surface and the physical camera to use, or null. */
public final class e_2 {
    public final z_2 surface;
    public final String physicalCameraId;

    public e_2(z_2 surface, String physicalCameraId) {
        this.surface = surface;
        this.physicalCameraId = physicalCameraId;
    }
}
