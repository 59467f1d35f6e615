// Stand-in for CameraX's CameraState.StateError (androidx.camera.core, shrunk to C.f_2).
package C;

public final class f_2 {
    /** The error code (4: the camera could not be configured). */
    public final int a;
    public final Throwable b;

    public f_2(int code, Throwable cause) {
        this.a = code;
        this.b = cause;
    }
}
