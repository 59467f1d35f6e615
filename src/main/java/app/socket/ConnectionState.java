package app.socket;

import actions.SocketCloseAction;
import callbacks.RequestCallback;
import dispatch.DelegateDispatcher;
import io.reactivex.rxjava3.core.ObservableEmitter;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One backend socket as the session sees it. The stream it was opened for gets this connection once
 * the socket is open, completes when the socket closes and fails when it fails; the socket's texts
 * go to the ResponseHandler through the dispatcher.
 */
public final class ConnectionState extends WebSocketListener {
    public final ObservableEmitter<Object> emitter;
    public final DelegateDispatcher messageDispatcher;
    public final RequestCallback requestCallback;
    public final SocketCloseAction closeAction;

    public volatile SocketState _state = SocketState.CONNECTING;
    public volatile WebSocket connection;

    public ConnectionState(ObservableEmitter<Object> emitter, DelegateDispatcher messageDispatcher,
            RequestCallback requestCallback, SocketCloseAction closeAction) {
        this.emitter = emitter;
        this.messageDispatcher = messageDispatcher;
        this.requestCallback = requestCallback;
        this.closeAction = closeAction;
    }

    /** Queues the text for the backend; false when the socket is not open. */
    public boolean send(String text) {
        WebSocket socket = connection;
        return socket != null && _state == SocketState.OPEN && socket.send(text);
    }

    /** Starts a normal close; false when the socket is already closing or gone. */
    public boolean close(String reason) {
        WebSocket socket = connection;
        return socket != null && socket.close(1000, reason);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        connection = webSocket;
        _state = SocketState.OPEN;
        messageDispatcher.dispatchOpen(this);
        emitter.onNext(this);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        messageDispatcher.dispatchMessage(this, text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        messageDispatcher.dispatchMessage(this, bytes.utf8());
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        _state = SocketState.CLOSING;
        webSocket.close(code, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        _state = SocketState.CLOSED;
        requestCallback.run();
        closeAction.accept(webSocket);
        messageDispatcher.dispatchClosed(this, null);
        emitter.onComplete();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        _state = SocketState.FAILED;
        requestCallback.run();
        closeAction.accept(webSocket);
        messageDispatcher.dispatchClosed(this, t);
        emitter.tryOnError(t);
    }
}
