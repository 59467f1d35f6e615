package app.background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared executors for background work, created once: the delegate runs tasks on a small
 * pool of daemon threads.
 */
public final class TaskExecutors {
    private static final TaskExecutors INSTANCE = new TaskExecutors();

    public final Delegate delegate = new Delegate();

    private TaskExecutors() {
    }

    public static TaskExecutors getInstance() {
        return INSTANCE;
    }

    /** Runs background tasks on up to four threads named "background_N". */
    public static final class Delegate {
        private final AtomicInteger threadCount = new AtomicInteger();

        public final ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "background_" + threadCount.getAndIncrement());
                thread.setDaemon(true);
                return thread;
            }
        });
    }
}
