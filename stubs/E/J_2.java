// Stand-in for CameraX's ImageReaderProxy (androidx.camera.core.impl, shrunk to E.J_2): an image reader
// the camera writes to. CameraX comes only as AARs.
package E;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface J_2 extends AutoCloseable {
    /** The images' height. */
    int a();

    /** The images' width. */
    int c();

    @Override
    void close();

    /** The latest image, older ones dropped; null when none is available. */
    C.V_2 d();

    /** The images' format (ImageFormat). */
    int e();

    /** Stops telling the listener about new images. */
    void f();

    /** The surface the camera writes to. */
    Surface g();

    /** Tells the listener on the executor each time an image is available. */
    void h(I_2 listener, Executor executor);

    /** How many images can be acquired at once. */
    int i();

    /** The next image in order; null when none is available. */
    C.V_2 j();
}
