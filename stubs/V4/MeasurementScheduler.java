// Stand-in for Google Analytics for Firebase's scheduler (app-measurement, reached through K1_2.zzl()): D runs
// tasks in order on the measurement worker thread.
package V4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MeasurementScheduler {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Measurement Worker");
        thread.setDaemon(true);
        return thread;
    });

    public void D(Runnable task) {
        WORKER.execute(task);
    }
}
