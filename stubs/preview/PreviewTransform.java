// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): the transform applied to the preview (from the latest TransformInfo).
package preview;

import camera.TransformInfo;

public final class PreviewTransform {
    public TransformInfo transformInfo;
}
