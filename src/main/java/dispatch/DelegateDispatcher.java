package dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import app.socket.ConnectionState;
import handlers.ResponseHandler;

/**
 * Hands a socket's events to its ResponseHandler on a single-thread executor, so that the handler
 * sees them in order and never on OkHttp's reader thread.
 */
public final class DelegateDispatcher {
    public ResponseHandler delegate;
    public ExecutorService singleThreadExecutorService;
    /** The connection attached once the socket is set up; null before. */
    public volatile ConnectionState connection;

    public void attach(ConnectionState connection) {
        this.connection = connection;
    }

    public void dispatchOpen(ConnectionState connection) {
        execute(() -> delegate.onOpen(connection));
    }

    public void dispatchMessage(ConnectionState connection, String text) {
        execute(() -> delegate.onMessage(connection, text));
    }

    public void dispatchClosed(ConnectionState connection, Throwable error) {
        execute(() -> delegate.onClosed(connection, error));
    }

    private void execute(Runnable task) {
        try {
            singleThreadExecutorService.execute(task);
        } catch (RejectedExecutionException e) {
            // The executor was shut down with the connector: nobody is left to tell.
        }
    }
}
