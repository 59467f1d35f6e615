// Stand-in for AndroidX Emoji2's EmojiCompat (androidx.emoji2.text, shrunk to N1.j). No emoji font is
// downloaded in this build: the platform's own font draws emoji, so the load state is SUCCEEDED (1) and
// init callbacks are told at once.
package N1;

import java.util.ArrayList;
import java.util.List;

public final class j {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    private static final j INSTANCE = new j();

    private int loadState = LOAD_STATE_SUCCEEDED;
    private final List<InitCallback> callbacks = new ArrayList<>();

    /** The process's EmojiCompat (get). */
    public static j a() {
        return INSTANCE;
    }

    /** The load state (getLoadState). */
    public synchronized int b() {
        return loadState;
    }

    /** Tells {@code callback} when loading has finished: at once if it has (registerInitCallback). */
    public void g(InitCallback callback) {
        synchronized (this) {
            if (loadState != LOAD_STATE_SUCCEEDED) {
                callbacks.add(callback);
                return;
            }
        }
        callback.a();
    }

    /** Told when EmojiCompat has loaded. */
    public abstract static class InitCallback {
        /** Loading succeeded (onInitialized). */
        public abstract void a();
    }
}
