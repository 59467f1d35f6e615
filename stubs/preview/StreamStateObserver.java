// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): follows the camera state and posts the preview's stream state (streaming or idle).
package preview;

import java.util.concurrent.atomic.AtomicReference;

import camera2.CameraHandle;

public final class StreamStateObserver {
    public final CameraHandle.Info info;
    public final AtomicReference<Object> previewState;
    public final PreviewRenderer renderer;

    public StreamStateObserver(CameraHandle.Info info, AtomicReference<Object> previewState, PreviewRenderer renderer) {
        this.info = info;
        this.previewState = previewState;
        this.renderer = renderer;
    }

    public void onStateChanged(Object state) {
        previewState.set(state);
    }
}
