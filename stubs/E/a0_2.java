// Stand-in for CameraX's SessionConfig (androidx.camera.core.impl, shrunk to E.a0_2): the surfaces of a
// capture session and who to tell when one fails. CameraX comes only as AARs.
package E;

import java.util.ArrayList;
import java.util.List;

public final class a0_2 {
    private final List<Object> surfaces;
    /** The error listeners (C.B_2), first to be told first. */
    public final List<Object> e;

    public a0_2(List<Object> surfaces, List<Object> errorListeners) {
        this.surfaces = new ArrayList<>(surfaces);
        this.e = new ArrayList<>(errorListeners);
    }

    /** The session's surfaces. */
    public List<Object> b() {
        return surfaces;
    }
}
