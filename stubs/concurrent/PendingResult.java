// Stand-in for Guava's ListenableFuture (com.google.common.util.concurrent, as CameraX merges it; the
// AAR-bound copy is not served here): a future that runs listeners when it completes.
package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class PendingResult extends CompletableFuture<Object> {
    /** Runs the listener on the executor once the result is in (at once if it already is). */
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
