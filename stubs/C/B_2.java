// Stand-in for CameraX's SessionConfig.ErrorListener (androidx.camera.core.impl, shrunk to C.B_2).
package C;

public interface B_2 {
    /** The session failed with {@code error} (0: the surfaces must be reset). */
    void a(E.a0_2 sessionConfig, int error);
}
