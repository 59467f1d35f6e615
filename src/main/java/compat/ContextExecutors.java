package compat;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Executors tied to a context.
 */
public final class ContextExecutors {
    private ContextExecutors() {
    }

    /** Runs tasks on the context's main (UI) thread. */
    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
