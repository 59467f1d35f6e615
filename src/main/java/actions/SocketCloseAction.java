package actions;

import java.util.concurrent.atomic.AtomicBoolean;

import app.socket.SocketConnector;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.WebSocket;

/** Kind 7: a socket has closed or failed: mark its connection closed and drop it from the connector's open sockets. */
public final class SocketCloseAction implements Consumer<WebSocket> {
    public final int kind;
    public final SocketConnector connector;
    public final AtomicBoolean connectionClosed;

    public SocketCloseAction(int kind, SocketConnector connector, AtomicBoolean connectionClosed) {
        this.kind = kind;
        this.connector = connector;
        this.connectionClosed = connectionClosed;
    }

    @Override
    public void accept(WebSocket socket) {
        switch (kind) {
            case 7:
                connectionClosed.set(true);
                connector.openSockets.remove(socket);
                return;
            default:
                throw new IllegalStateException("No close action of kind " + kind);
        }
    }
}
