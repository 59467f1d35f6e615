// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): provides a surface when a preview asks for one.
package camera;

public interface SurfaceRequestHandler {
    void onSurfaceRequested(PreviewSurfaceRequest request);
}
