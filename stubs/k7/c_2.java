// Stand-in for a CameraX camera-camera2 internal (androidx.camera, an AAR not served by Maven Central; shrunk
// to a short name): the base of the Camera2 option readers, holding the options they read.
package k7;

/** Reads options from the config it holds. */
public class c_2 {
    public final Object b;

    public c_2(Object config) {
        this.b = config;
    }
}
