// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): the preview drawn by a TextureView; ready once its surface texture is available.
package preview;

import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewRenderer extends PreviewRenderer {
    public boolean isSurfaceReady;
    public AtomicReference<Object> pendingFuture = new AtomicReference<>();
    public int redraws;

    public TextureViewRenderer(PreviewHost host, PreviewTransform transform) {
        super(host, transform);
    }

    @Override
    public void redraw() {
        if (isSurfaceReady) {
            redraws++;
        }
    }
}
