// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): the preview drawn by a SurfaceView.
package preview;

public final class SurfaceViewRenderer extends PreviewRenderer {
    public int redraws;

    public SurfaceViewRenderer(PreviewHost host, PreviewTransform transform) {
        super(host, transform);
    }

    @Override
    public void redraw() {
        redraws++;
    }
}
