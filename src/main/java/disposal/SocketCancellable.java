/*
 * Holds a socket and a closed flag passed in from outside; cancel() cancels the socket only when
 * it is the one that flips that flag from false to true.
 */
package disposal;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.functions.Cancellable;
import okhttp3.WebSocket;

/** Kind 1: disposing the connection's stream cancels its socket, unless the socket has already closed. */
public final class SocketCancellable implements Cancellable {
    public final int kind;
    public final AtomicBoolean closed;
    public final WebSocket socket;

    public SocketCancellable(int kind, AtomicBoolean closed, WebSocket socket) {
        this.kind = kind;
        this.closed = closed;
        this.socket = socket;
    }

    @Override
    public void cancel() {
        switch (kind) {
            case 1:
                // compareAndSet lets only one setter of the flag win, so this cancels the socket
                // at most once and never after the flag is already set.
                if (closed.compareAndSet(false, true)) {
                    socket.cancel();
                }
                return;
            default:
                throw new IllegalStateException("No cancellable of kind " + kind);
        }
    }
}
