// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): supplies the display options of a use case.
package camerabase;

public interface DisplayModeProvider {
    OptionSet getDisplayMode();
}
