// Stand-in for CameraX camera-camera2 internals (androidx.camera, an AAR not served by Maven Central; shrunk
// to short names): only the members the app's merged copy of CaptureSession.openCaptureSession calls.
package E;

/** Builds a CaptureConfig from another, adding options (CaptureConfig.Builder). */
public final class s_2 {
    private final x_2 options = new x_2();
    private final int template;

    public s_2(t_2 base) {
        this.options.a.putAll(base.b.a);
        this.template = base.c;
    }

    /** Adds the options, keeping those already set. */
    public void c(x_2 more) {
        for (java.util.Map.Entry<Object, Object> entry : more.a.entrySet()) {
            options.a.putIfAbsent(entry.getKey(), entry.getValue());
        }
    }

    public t_2 e() {
        x_2 built = new x_2();
        built.a.putAll(options.a);
        return new t_2(built, template);
    }
}
