// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): a preview's request for a surface, with its camera and transform listener.
package camera;

import java.util.concurrent.Executor;

import camera2.CameraHandle;

public final class PreviewSurfaceRequest {
    public final Object lock = new Object();
    public final CameraHandle cameraDevice;
    public final boolean forceCompatibleMode;
    public Object transformListener;
    public Executor transformExecutor;
    public TransformInfo transformInfo;

    public PreviewSurfaceRequest(CameraHandle cameraDevice, boolean forceCompatibleMode) {
        this.cameraDevice = cameraDevice;
        this.forceCompatibleMode = forceCompatibleMode;
    }

    /** Records the transform and tells the listener, on its executor, if one is set. */
    public void updateTransformInfo(TransformInfo info) {
        Object listener;
        Executor executor;
        synchronized (lock) {
            transformInfo = info;
            listener = transformListener;
            executor = transformExecutor;
        }
        if (listener != null && executor != null) {
            executor.execute(new StateNotifyTask(listener, info, 1));
        }
    }
}
