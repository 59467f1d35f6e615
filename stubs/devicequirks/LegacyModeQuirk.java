// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): the device's surface view preview misbehaves; use the texture preview.
package devicequirks;

public class LegacyModeQuirk {
}
