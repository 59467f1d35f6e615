// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): a source of camera frames.
package camerabase;

public interface FrameReader {
}
