// Stand-in for CameraX internals (androidx.camera, AARs on Google's Maven repository only): told when a frame reader has a frame ready.
package camerabase;

public interface FrameListener {
    void dispatchCompletion(FrameReader reader);
}
