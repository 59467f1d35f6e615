// Stand-in for Firebase Crashlytics' worker (com.google.firebase.crashlytics): runs its tasks one at a
// time, in order, on its own thread.
package g6;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashlyticsWorker {
    private final ExecutorService executor;

    public CrashlyticsWorker(String name) {
        this.executor = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Runs {@code task} after the tasks handed before it. */
    public void a(Runnable task) {
        executor.execute(task);
    }

    public Executor executor() {
        return executor;
    }
}
