// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): draws the camera preview into a view; onReleased runs when its surface is released.
package preview;

import camera.PreviewSurfaceRequest;
import camerabase.CallbackTask;

public abstract class PreviewRenderer {
    public final PreviewHost host;
    public final PreviewTransform transform;
    public PreviewSurfaceRequest request;
    public Runnable onReleased;

    protected PreviewRenderer(PreviewHost host, PreviewTransform transform) {
        this.host = host;
        this.transform = transform;
    }

    public void attach(PreviewSurfaceRequest request, CallbackTask onReleased) {
        this.request = request;
        this.onReleased = onReleased;
        redraw();
    }

    /** Releases the surface and runs the release callback once. */
    public void release() {
        Runnable callback = onReleased;
        onReleased = null;
        request = null;
        if (callback != null) {
            callback.run();
        }
    }

    public abstract void redraw();
}
