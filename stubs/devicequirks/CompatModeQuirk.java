// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): the device needs the compatible (texture) preview.
package devicequirks;

public class CompatModeQuirk {
}
