// Stand-in for a CameraX camera-camera2 internal (androidx.camera, an AAR not served by Maven Central; shrunk
// to a short name): the base of the Camera2 option readers, holding the options they read.
package k7;

/** Reads options from the config it holds. */
public class c_2 {
    public final Object b;
    /**
     * The one registrar instance when c_2 stands for Firebase's GlobalLibraryVersionRegistrar
     * (app.orders2.MultiFunction sets it once, under the class lock).
     */
    public static volatile c_2 c;

    public c_2(Object config) {
        this.b = config;
    }
}
