// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): how the camera output is rotated relative to the display.
package camera;

public final class TransformInfo {
    public final int rotationDegrees;
    public final int targetRotation;

    public TransformInfo(int rotationDegrees, int targetRotation) {
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
    }
}
