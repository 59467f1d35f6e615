// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): PreviewView's implementation mode (ordinal 0 surface view, 1 texture view).
package preview;

public enum ImplementationMode {
    PERFORMANCE,
    COMPATIBLE
}
