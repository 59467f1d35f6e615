// Stand-in for CameraX's Camera2CameraImpl (androidx.camera.camera2.internal, shrunk to w.n_2): the parts
// a session-configuration callback reads. CameraX comes only as AARs.
package w;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class n_2 {
    /** The use cases attached to the camera. */
    public final AttachState a;
    /** The camera's internal state (4: opened). */
    public int m0;
    /** The camera's info. */
    public final Info v_3;
    /** The last state error, or null. */
    public C.f_2 error;

    public n_2(String cameraId, Collection<E.a0_2> attachedConfigs) {
        this.v_3 = new Info(cameraId);
        this.a = new AttachState(attachedConfigs);
    }

    /** Logs a debug message of this camera (debugLog). */
    public void f(String message, Throwable error) {
        Log.d("Camera2CameraImpl", "{Camera@" + v_3.a + "} " + message, error);
    }

    /** Moves the camera to {@code state} with the error, if any (setState). */
    public void s(int state, C.f_2 error, boolean notify) {
        this.m0 = state;
        this.error = error;
        if (notify) {
            f("Transitioning camera internal state to " + state, null);
        }
    }

    public static final class AttachState {
        private final List<E.a0_2> attached;

        AttachState(Collection<E.a0_2> attached) {
            this.attached = new ArrayList<>(attached);
        }

        /** The session configs of the attached use cases. */
        public Collection<E.a0_2> g() {
            return new ArrayList<>(attached);
        }
    }

    public static final class Info {
        /** The camera id. */
        public final String a;

        Info(String cameraId) {
            this.a = cameraId;
        }
    }
}
