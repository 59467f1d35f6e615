package app.socket

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.ConnectionPool
import okhttp3.WebSocket

/**
 * What the app's backend sockets share (SocketOpener opens them: Observable.create(SocketOpener(pointer,
 * connector, handler))): one connection pool, the single thread that hands every socket's events
 * to its handler, and the set of sockets still open.
 */
class SocketConnector @JvmOverloads constructor(
    @JvmField val connectionPool: ConnectionPool = ConnectionPool(),
    @JvmField val singleThreadExecutor: ExecutorService =
        Executors.newSingleThreadExecutor { task -> Thread(task, "backend-socket").apply { isDaemon = true } },
) {
    /** The sockets set up and not yet closed. */
    @JvmField
    val openSockets: MutableSet<WebSocket> = Collections.newSetFromMap(ConcurrentHashMap())

    /** Cancels every open socket. */
    fun cancelAll() {
        for (socket in ArrayList(openSockets)) {
            socket.cancel()
        }
    }
}
