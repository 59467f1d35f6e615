// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): PreviewView's state: context, camera, mode, transform, renderer and stream state.
package preview;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import camera2.CameraHandle;

public class PreviewHost {
    public final Context context;
    public ImplementationMode mode = ImplementationMode.PERFORMANCE;
    public final PreviewTransform transform = new PreviewTransform();
    public final AtomicReference<Object> previewState = new AtomicReference<>();
    public final AtomicReference<StreamStateObserver> activeStreamObserver = new AtomicReference<>();
    public CameraHandle.Info cameraInfo;
    public PreviewRenderer renderer;

    public PreviewHost(Context context) {
        this.context = context;
    }
}
