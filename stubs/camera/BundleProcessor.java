// Stand-in for CameraX's CaptureProcessor (androidx.camera core, an AAR on Google's Maven repository
// only): turns the images of one capture into the output image.
package camera;

public interface BundleProcessor {
    void process(ImageBundle bundle);
}
