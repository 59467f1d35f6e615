// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener (androidx.camera.core.impl, shrunk to
// E.I_2).
package E;

public interface I_2 {
    /** The reader has an image to acquire. */
    void a(J_2 reader);
}
