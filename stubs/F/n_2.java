// Stand-in for two library helpers R8 merged into F.n_2: Dagger's Preconditions (c: the check a
// component makes on what a @Provides method returned) and CameraX's MainThreadAsyncHandler
// (i: the main thread's handler the image reader posts its callbacks to). Neither library is
// among the served jars.
package F;

import android.os.Handler;
import android.os.Looper;

public final class n_2 {
    private static Handler mainHandler;

    private n_2() {
    }

    /** Throws when a @Provides method returned null (checkNotNullFromProvides). */
    public static <T> T c(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /** The main thread's handler, made on first use. */
    public static synchronized Handler i() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
