package gc;

import android.util.Log;

/** The cache's log; a is the one instance, q writes a debug line. */
public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {
    }

    public void q(String message) {
        Log.d("StateCache", message);
    }
}
