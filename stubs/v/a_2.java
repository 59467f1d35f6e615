// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package v;

/** Reads the Camera2 options of a config (Camera2ImplConfig), with the keys of those options. */
public final class a_2 extends k7.c_2 {
    /** The session's camera event callbacks (CameraEventCallbacks). */
    public static final String w = "camera2.cameraEvent.callback";
    /** The physical camera to capture from. */
    public static final String Y = "camera2.cameraCaptureSession.physicalCameraId";
    /** The stream use case of every output. */
    public static final String e = "camera2.cameraCaptureSession.streamUseCase";

    public final int kind;

    public a_2(Object config, int kind) {
        super(config);
        this.kind = kind;
    }
}
