package network;

import app.connection.ConnectionManager;

import io.reactivex.rxjava3.core.Single;

import protocol.Message;

/** Requests over the driver's connection, each answered by the server's next reply. */
public final class RequestChannel {
    public final ConnectionManager manager;

    public RequestChannel(ConnectionManager manager) {
        this.manager = manager;
    }

    /** Sends the request; fails when the connection closes without a reply. */
    public Single<Message> send(Message request) {
        return manager.requestReply(request).toSingle();
    }
}
