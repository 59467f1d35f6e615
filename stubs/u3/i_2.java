// Stand-in for CameraX's CameraXExecutors (androidx.camera.core.impl.utils.executor, shrunk to u3.i_2).
package u3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i_2 {
    private static Executor mainThread;

    private i_2() {
    }

    /** Runs tasks on the main thread (mainThreadExecutor). */
    public static synchronized Executor o() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThread = handler::post;
        }
        return mainThread;
    }
}
