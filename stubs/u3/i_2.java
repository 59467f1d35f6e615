// Stand-in for CameraX's CameraXExecutors (androidx.camera.core.impl.utils.executor, shrunk to u3.i_2).
package u3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i_2 {
    private static Executor mainThread;

    private i_2() {
    }

    /**
     * Starts the intent from context (also merged into u3.i_2: the app's safe activity start); when
     * no app handles it, the message with id errorMessage is shown instead. Returns whether one started.
     */
    public static boolean w(android.content.Context context, android.content.Intent intent, int errorMessage) {
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(context, errorMessage, android.widget.Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /** Runs tasks on the main thread (mainThreadExecutor). */
    public static synchronized Executor o() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThread = handler::post;
        }
        return mainThread;
    }

    /** The key a listener is registered under: the listener (by identity) and its type name (createListenerKey). */
    public static ListenerKey f(Object listener, String type) {
        return new ListenerKey(listener, type);
    }

    public static final class ListenerKey {
        public final Object listener;
        public final String type;

        ListenerKey(Object listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListenerKey && ((ListenerKey) other).listener == listener
                    && ((ListenerKey) other).type.equals(type);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + type.hashCode();
        }
    }
}
