// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException (androidx.camera.core.impl, shrunk to
// E.y_2): a surface of a session was closed.
package E;

public final class y_2 extends Exception {
    /** The closed surface. */
    public final Object a;

    public y_2(String message, Object surface) {
        super(message);
        this.a = surface;
    }
}
