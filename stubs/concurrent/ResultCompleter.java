// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (androidx.concurrent:
// concurrent-futures, on Google's Maven repository only): completes the future it was attached to, once.
package concurrent;

import java.util.concurrent.CompletableFuture;

public final class ResultCompleter {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    /** True when this call completed the future. */
    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    public boolean setCancelled() {
        return future.cancel(false);
    }
}
