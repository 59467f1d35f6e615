// Stand-in for Guava's FutureCallback as CameraX carries it (androidx.camera.core.impl.utils.futures,
// shrunk to H.c_2).
package H;

public interface c_2 {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
