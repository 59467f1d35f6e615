// Stand-in for CameraX's ImageProxy (androidx.camera.core, shrunk to C.V_2): one image taken from an image
// reader, closed by whoever acquired it. CameraX comes only as AARs.
package C;

public interface V_2 extends AutoCloseable {
    /** Gives the image back to its reader. */
    @Override
    void close();
}
