// Stand-in for CameraX's ImageProxy (androidx.camera core, an AAR on Google's Maven repository only): an
// image whose buffer goes back to its reader when closed.
package camera;

public interface CloseableImage extends AutoCloseable {
    @Override
    void close();
}
