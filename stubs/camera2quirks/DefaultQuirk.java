// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): a camera2 quirk.
package camera2quirks;

public class DefaultQuirk {
}
