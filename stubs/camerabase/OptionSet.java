// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): a read-only set of configuration options.
package camerabase;

public interface OptionSet {
    Object retrieveOption(String id, Object valueIfMissing);
}
