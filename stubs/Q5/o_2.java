// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package Q5;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A result that will be known later (Guava's ListenableFuture). */
public interface o_2 extends Future<Object> {

    void addListener(Runnable listener, Executor executor);
}
