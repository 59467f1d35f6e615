package app.socket;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ConnectionPool;
import okhttp3.WebSocket;

/**
 * What the app's backend sockets share (SocketOpener opens them:
 * {@code Observable.create(new SocketOpener(pointer, connector, handler))}): one connection pool,
 * the single thread that hands every socket's events to its handler, and the set of sockets still
 * open.
 */
public final class SocketConnector {
    public final ConnectionPool connectionPool;
    public final ExecutorService singleThreadExecutor;
    /** The sockets set up and not yet closed. */
    public final Set<WebSocket> openSockets = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public SocketConnector() {
        this(new ConnectionPool(), Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "backend-socket");
            thread.setDaemon(true);
            return thread;
        }));
    }

    public SocketConnector(ConnectionPool connectionPool, ExecutorService singleThreadExecutor) {
        this.connectionPool = connectionPool;
        this.singleThreadExecutor = singleThreadExecutor;
    }
}
