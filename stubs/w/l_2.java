// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package w;

/** The capture session's states, held as codes (ordinal + 1; 0 is no state). */
public final class l_2 {
    private static final String[] NAMES = {
        "UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED"};

    private l_2() {
    }

    /** The state's ordinal. */
    public static int h(int code) {
        if (code == 0) {
            throw new NullPointerException("no state for code 0");
        }
        return code - 1;
    }

    /** The state's name ("null" for no state). */
    public static String j(int code) {
        return code == 0 ? "null" : NAMES[code - 1];
    }
}
