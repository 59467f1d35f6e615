package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A shared executor that runs tasks one at a time, in order, on a background thread. */
public final class TaskExecutors {
    private static final ExecutorService SHARED = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "shared-tasks");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutors() {
    }

    public static Executor shared() {
        return SHARED;
    }
}
